/*
 * Tests the DAOs on their own, each built by dao() with the test's entity manager so every change
 * is rolled back. Contacts go through register, findById and remove. MediaDAO.findFotos is checked
 * to filter by type, and PaginaIdiomaDAO.findByIdioma is checked both for a match and for a
 * language with no pages.
 */
package dorveVo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorveVo.BaseDatosTest;
import dorveVo.model.Contacto;
import dorveVo.model.Media;
import dorveVo.model.Paginaidioma;

import java.util.List;

import org.junit.jupiter.api.Test;

class DaoTest extends BaseDatosTest {

	@Test
	void registraEncuentraYBorraUnContacto() throws Exception {
		ContactoDAO contactoDAO = dao(ContactoDAO.class);
		Contacto contacto = new Contacto();
		contacto.setNombre("dao-test");
		contacto.setMensaje("Hola");
		contactoDAO.register(contacto);

		// register returns nothing, so the generated id is looked up by the test name.
		Integer id = em.createQuery("select c.id from Contacto c where c.nombre = 'dao-test'", Integer.class)
				.getSingleResult();
		assertEquals("Hola", contactoDAO.findById(id).getMensaje());

		contactoDAO.remove(contactoDAO.findById(id));
		// Flushing sends the delete and clearing drops the cached entity, so the next findById has
		// to query the database and finds nothing.
		em.flush();
		em.clear();
		assertNull(contactoDAO.findById(id));
	}

	@Test
	void findFotosDevuelveSoloLasFotos() throws Exception {
		Media foto = new Media("FOTO", "foto.png", null, null, null, null);
		Media video = new Media("VIMEO", "1234", null, null, null, null);
		guardar(foto, video);

		List<Media> lMedia = dao(MediaDAO.class).findFotos();

		// Other photos may already be stored, so instead of counting results the test checks that
		// each result is a FOTO and that the new photo is among them.
		assertTrue(lMedia.stream().allMatch(m -> m.getTipo().equals("FOTO")));
		assertTrue(lMedia.stream().anyMatch(m -> m.getId().equals(foto.getId())));
	}

	@Test
	void findByIdiomaDevuelveLasPaginasDelIdiomaONull() throws Exception {
		Paginaidioma pagina = new Paginaidioma();
		pagina.setIdioma("t1");
		guardar(pagina);
		PaginaIdiomaDAO paginaIdiomaDAO = dao(PaginaIdiomaDAO.class);

		List<Paginaidioma> lPaginaidioma = paginaIdiomaDAO.findByIdioma("t1");

		assertEquals(1, lPaginaidioma.size());
		assertEquals(pagina.getId(), lPaginaidioma.get(0).getId());
		// A language with no pages gives null, not an empty list, so callers must check for null.
		assertNull(paginaIdiomaDAO.findByIdioma("t2"));
	}

}
