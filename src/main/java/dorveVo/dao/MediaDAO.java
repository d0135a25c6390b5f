/*
 * Stateless session bean that merges, removes and finds Media entities with the "primary"
 * EntityManager, and lists every Media whose tipo is FOTO through a JPQL query.
 */
package dorveVo.dao;

import dorveVo.model.Media;

import java.util.List;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class MediaDAO{

	// Logger helper class injected by CDI
	@Inject
	private Logger log;

	@PersistenceContext(unitName = "primary")
	private EntityManager em;

	public EntityManager returnEM() {
		return em;
	}

	public void register(Media media) throws Exception {
		log.info("Registro :" + media.getId());
		em.merge(media);
	}

	public void remove(Media media) throws Exception {
		log.info("Borrado :" + media.getId());
		Media newEntity = em.getReference(Media.class, media.getId());
		em.remove(newEntity);
	}
	
	public Media findById(Integer id) {
		try {
			// find returns null when no row has this id; a runtime exception is rethrown
			// unchanged.
			Media media = em.find(Media.class, id);
			return media;
		} catch (RuntimeException re) {
			throw re;
		}
	}	
		
	public List<Media> findFotos( ) {

		// The match is against the exact literal FOTO; when nothing matches an empty list comes
		// back, not null.
		String sQuery = "from Media m where m.tipo = 'FOTO'";
	   	Query query = em.createQuery(sQuery);    
	    List<Media> lMedia = query.getResultList();
	    return lMedia;
	}	
	
	
}
