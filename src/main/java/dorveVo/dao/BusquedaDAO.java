/*
 * Stateless session bean that saves, deletes and looks up Busqueda rows through the
 * container-managed EntityManager of the "primary" unit, and searches texto case-insensitively.
 * Under the EJB default transaction handling each public call runs in a container transaction, so
 * merge and remove reach the database at commit.
 */
package dorveVo.dao;

import dorveVo.model.Busqueda;

import java.util.List;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class BusquedaDAO{

	// Logger helper class injected by CDI
	@Inject
	private Logger log;

	@PersistenceContext(unitName = "primary")
	private EntityManager em;

	public EntityManager returnEM() {
		return em;
	}

	public void register(Busqueda busqueda) throws Exception {
		log.info("Registro :" + busqueda.getId());
		// merge copies the state into a managed instance and leaves the object passed in detached;
		// a null id makes the provider insert a new row.
		em.merge(busqueda);
	}

	public void remove(Busqueda busqueda) throws Exception {
		log.info("Borrado :" + busqueda.getId());
		Busqueda newEntity = em.getReference(Busqueda.class, busqueda.getId());
		em.remove(newEntity);
	}
	
	public Busqueda findById(Integer id) {
		try {
			Busqueda busqueda = em.find(Busqueda.class, id);
			return busqueda;
		} catch (RuntimeException re) {
			throw re;
		}
	}	
	
        
	/**
	 * Column and text are both lowercased; "Casa" becomes "%casa%" and matches it anywhere in
	 * texto.
	 */
	public List<Busqueda> findByTxtSearch( String txtSearch) {

		String sQuery = "from Busqueda b where LOWER(b.texto) like :txtSearch";
	   	Query query = em.createQuery(sQuery);    
		// A null txtSearch throws NullPointerException here, and any % or _ in it acts as a LIKE
		// wildcard.
		query.setParameter("txtSearch", "%" + txtSearch.toLowerCase() + "%");
		List<Busqueda> lBusqueda = query.getResultList();
	    return lBusqueda;
	}
	
}
