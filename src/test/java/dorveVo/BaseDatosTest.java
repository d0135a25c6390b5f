package dorveVo;

import java.lang.reflect.Field;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs each test in a transaction on the program's MariaDB database and rolls it back, so the
 * tests leave no rows behind.
 */
public abstract class BaseDatosTest {

	private static final EntityManagerFactory emf = Persistence.createEntityManagerFactory("test");

	protected EntityManager em;

	@BeforeEach
	void abrir() {
		em = emf.createEntityManager();
		em.getTransaction().begin();
	}

	@AfterEach
	void cerrar() {
		em.getTransaction().rollback();
		em.close();
	}

	/**
	 * A DAO with the entity manager and the Logger that the container would inject.
	 */
	protected <T> T dao(Class<T> clase) throws Exception {
		T dao = clase.getDeclaredConstructor().newInstance();
		poner(dao, "em", em);
		poner(dao, "log", Logger.getLogger(clase.getName()));
		return dao;
	}

	protected static void poner(Object objeto, String campo, Object valor) throws Exception {
		Field field = objeto.getClass().getDeclaredField(campo);
		field.setAccessible(true);
		field.set(objeto, valor);
	}

	/**
	 * Writes the rows and empties the context, so the code under test reads them back as it would.
	 */
	protected void guardar(Object... entidades) {
		for (Object entidad : entidades)
			em.persist(entidad);
		em.flush();
		em.clear();
	}

}
