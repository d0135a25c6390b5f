/*
 * Stateless session bean that merges, removes and finds Contacto entities with the
 * container-managed EntityManager of the "primary" unit, each call in the container's default
 * transaction.
 */
package dorveVo.dao;

import dorveVo.model.Contacto;

import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class ContactoDAO{

	// Logger helper class injected by CDI
	@Inject
	private Logger log;

	@PersistenceContext(unitName = "primary")
	private EntityManager em;

	public EntityManager returnEM() {
		return em;
	}

	public void register(Contacto contacto) throws Exception {
		log.info("Registro :" + contacto.getId());
		em.merge(contacto);
	}

	public void remove(Contacto contacto) throws Exception {
		log.info("Borrado :" + contacto.getId());
		// getReference returns a proxy without loading the row, so an unknown id shows up as
		// EntityNotFoundException here or at flush.
		Contacto newEntity = em.getReference(Contacto.class, contacto.getId());
		em.remove(newEntity);
	}
	
	public Contacto findById(Integer id) {
		try {
			Contacto contacto = em.find(Contacto.class, id);
			return contacto;
		} catch (RuntimeException re) {
			throw re;
		}
	}	
	
	
}
