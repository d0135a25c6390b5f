/*
 * Stateless session bean for Paginaidioma entities: merge, remove and lookup by id as in the other
 * DAOs, plus a Criteria API query that selects the rows whose idioma attribute equals a given
 * value.
 */
package dorveVo.dao;

import dorveVo.model.Paginaidioma;

import java.util.List;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

@Stateless
public class PaginaIdiomaDAO{

	// Logger helper class injected by CDI
	@Inject
	private Logger log;

	@PersistenceContext(unitName = "primary")
	private EntityManager em;

	public EntityManager returnEM() {
		return em;
	}

	public void register(Paginaidioma paginaidioma) throws Exception {
		log.info("Registro :" + paginaidioma.getId());
		em.merge(paginaidioma);
	}

	public void remove(Paginaidioma paginaidioma) throws Exception {
		log.info("Borrado :" + paginaidioma.getId());
		Paginaidioma newEntity = em.getReference(Paginaidioma.class, paginaidioma.getId());
		em.remove(newEntity);
	}
	
	public Paginaidioma findById(Integer id) {
		try {
			Paginaidioma paginaidioma = em.find(Paginaidioma.class, id);
			return paginaidioma;
		} catch (RuntimeException re) {
			throw re;
		}
	}	
	
	public List<Paginaidioma> findByIdioma (String idioma ){
		
		// Builds the equivalent of SELECT p FROM Paginaidioma p WHERE p.idioma = value; the
		// attribute name "idioma" is a string, so a misspelling fails only when the query is built
		// at runtime.
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<Paginaidioma> criteria = cb.createQuery(Paginaidioma.class);
		Root<Paginaidioma> root = criteria.from(Paginaidioma.class);
		criteria.select(root).where(cb.equal(root.get("idioma"), idioma));
				
		List<Paginaidioma> lPaginaidioma = em.createQuery(criteria).getResultList();
		// Callers get null rather than an empty list when no row matches, so they must test for
		// null before iterating.
		if( lPaginaidioma.isEmpty())
			return null;
		return lPaginaidioma;
	}
	
}
