/*
 * Stateless session bean that merges, removes and finds Visitas entities through the
 * container-managed EntityManager of the "primary" unit; lookup by id is its only query.
 */
package dorveVo.dao;

import dorveVo.model.Visitas;

import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class VisitasDAO{

	// Logger helper class injected by CDI
	@Inject
	private Logger log;

	@PersistenceContext(unitName = "primary")
	private EntityManager em;

	public EntityManager returnEM() {
		return em;
	}

	public void register(Visitas visitas) throws Exception {
		log.info("Registro :" + visitas.getId());
		em.merge(visitas);
	}

	public void remove(Visitas visitas) throws Exception {
		log.info("Borrado :" + visitas.getId());
		Visitas newEntity = em.getReference(Visitas.class, visitas.getId());
		em.remove(newEntity);
	}
	
	public Visitas findById(Integer id) {
		try {
			// find returns null for an unknown id and throws IllegalArgumentException for a null
			// one.
			Visitas visitas = em.find(Visitas.class, id);
			return visitas;
		} catch (RuntimeException re) {
			throw re;
		}
	}	
	
}
