package dorveVo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import dorveVo.BaseDatosTest;
import dorveVo.dao.BusquedaDAO;
import dorveVo.dao.ContactoDAO;
import dorveVo.dao.MediaDAO;
import dorveVo.dao.PaginaIdiomaDAO;
import dorveVo.dao.VisitasDAO;
import dorveVo.model.Bloque;
import dorveVo.model.Bloquemarcador;
import dorveVo.model.Busqueda;
import dorveVo.model.Contacto;
import dorveVo.model.ContenidoPagina;
import dorveVo.model.Formato;
import dorveVo.model.Marcador;
import dorveVo.model.Marcadores;
import dorveVo.model.Media;
import dorveVo.model.Paginaidioma;
import dorveVo.model.Tipobloque;
import dorveVo.model.Visitas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.primefaces.model.menu.DefaultMenuItem;

/**
 * The controller with its real DAOs on MariaDB; FacesContext answers as a browser's request.
 */
class DorveVoControllerTest extends BaseDatosTest {

	private MockedStatic<FacesContext> faces;
	private ExternalContext ec = mock(ExternalContext.class);
	private DorveVoController c = new DorveVoController();
	/**
	 * Entities queued by the builders below, in the order they must be persisted; abrir writes
	 * this list and then empties it.
	 */
	private List<Object> filas = new ArrayList<Object>();

	@BeforeEach
	void preparar() throws Exception {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getRemoteAddr()).thenReturn("127.0.0.1");
		when(req.getRemoteHost()).thenReturn("localhost");
		when(ec.getRequest()).thenReturn(req);
		when(ec.getRequestHeaderMap()).thenReturn(Collections.singletonMap("User-Agent", "JUnit"));
		FacesContext fc = mock(FacesContext.class);
		when(fc.getExternalContext()).thenReturn(ec);
		// A static mock stays registered on the current thread until it is closed, which is why
		// soltar must close it before the next test opens another one.
		faces = Mockito.mockStatic(FacesContext.class);
		faces.when(FacesContext::getCurrentInstance).thenReturn(fc);

		// These names must match the controller's private fields exactly, because getDeclaredField
		// throws NoSuchFieldException otherwise.
		poner(c, "paginaIdiomaDAO", dao(PaginaIdiomaDAO.class));
		poner(c, "visitasDAO", dao(VisitasDAO.class));
		poner(c, "contactoDAO", dao(ContactoDAO.class));
		poner(c, "mediaDAO", dao(MediaDAO.class));
		poner(c, "busquedaDAO", dao(BusquedaDAO.class));
	}

	@AfterEach
	void soltar() {
		faces.close();
	}

	/**
	 * Builds a block with its own new Formato and Tipobloque rows. Those rows are queued ahead of
	 * the block, because the block refers to them and they must be stored first.
	 */
	private Bloque bloque(String formato, String tipo, String html) {
		Formato f = new Formato();
		f.setFormato(formato);
		Tipobloque t = new Tipobloque();
		t.setTipo(tipo);
		Bloque bloque = new Bloque(t, f);
		bloque.setTextoHtml(html);
		filas.add(f);
		filas.add(t);
		filas.add(bloque);
		return bloque;
	}

	/**
	 * Queues a page whose breadcrumb text equals its title, followed by its contents in the given
	 * order.
	 */
	private Paginaidioma pagina(String titulo, Bloque... bloques) {
		Paginaidioma pagina = new Paginaidioma();
		pagina.setTitulo(titulo);
		pagina.setTextoBreadCrumb(titulo);
		filas.add(pagina);
		contenidos(pagina, bloques);
		return pagina;
	}

	/**
	 * Stored last first, so the rows come back out of order; orden rises with the position given.
	 */
	private void contenidos(Paginaidioma pagina, Bloque... bloques) {
		for (int i = bloques.length - 1; i >= 0; i--) {
			ContenidoPagina contenido = new ContenidoPagina();
			contenido.setPaginaidioma(pagina);
			contenido.setBloque(bloques[i]);
			// For three blocks, i runs 2, 1, 0 and gives orden -1, -2, -3, so every value is
			// negative and the first block has the smallest.
			contenido.setOrden(i - bloques.length);
			filas.add(contenido);
		}
	}

	/**
	 * The breadcrumb and text become "Miga TIPO" and "Texto TIPO", which
	 * abreUnaFotoUnVideoOUnIframe searches for in the HTML.
	 */
	private Media media(String tipo, String fichero) {
		Media media = new Media(tipo, fichero, "Miga " + tipo, "Texto " + tipo, null, null);
		filas.add(media);
		return media;
	}

	/**
	 * Stores the rows, then posts the navigation form as goIdUrl, goFoto, goVimeo and goIframe do.
	 */
	private void abrir(Object entidad, String tipo) {
		// guardar clears the context, so the queue is emptied here; persisting the now-detached
		// entities again on the next abrir would fail.
		guardar(filas.toArray());
		filas.clear();
		// The id is read after the flush, once the database has assigned it. The posted value has
		// the form "id,TYPE", for example "12,PAGINAIDIO".
		c.setIdParam(em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidad) + "," + tipo);
		// A posted empty value, never the same object as the literal.
		c.setIndexBread(new String(""));
		c.setFlagSearch("");
		c.submit();
	}

	private List<String> htmls() {
		return c.getlBloquesPag().stream().map(Bloque::getTextoHtml).collect(Collectors.toList());
	}

	private String trail() {
		// Renders the trail as TYPE+id tokens joined by spaces, for example "PAGINAIDIO3 FOTO7",
		// reading the controller's package-visible list directly.
		return c.lBreadCrumbUrl.stream().map(b -> b.getTipus() + b.getId()).collect(Collectors.joining(" "));
	}

	@Test
	void abreLaPortadaYReiniciaElRastro() {
		// Page 1 may be missing from an empty database. In that case it is inserted with a native
		// query inside the test transaction, so the rollback removes it again.
		Paginaidioma portada = em.find(Paginaidioma.class, 1);
		if (portada == null) {
			em.createNativeQuery("insert into guiamodernista.paginaidioma (id, titulo) values (?, ?)")
					.setParameter(1, 1).setParameter(2, "Portada").executeUpdate();
			portada = em.find(Paginaidioma.class, 1);
		}
		// portada is already managed, so only the new block and its ContenidoPagina go through the
		// queue.
		contenidos(portada, bloque("TITULO", "TEXTO", null));
		Paginaidioma otra = pagina("Otra");
		abrir(otra, "PAGINAIDIO");
		// A second submit with no new fields set lands on page 1, with a trail holding only that
		// page.
		c.submit();

		assertEquals("PAGINAIDIO1", trail());
		assertEquals(1, c.getBreadCrumb().getElements().size());
		assertTrue(htmls().get(0).contains(portada.getTitulo()));
	}

	@Test
	void abreUnaPaginaConSusBloquesEnOrdenYSegunSuFormato() {
		Bloque grande = bloque("CUADRADOGRANDE", "TEXTO", "<p>grande</p>");
		grande.setColorBorde("#c00");
		grande.setColorFondo("#eef");
		// The contents are stored last first, yet the expected HTML below follows the order given
		// here, which checks that the blocks are sorted by orden.
		Paginaidioma pagina = pagina("Casa", bloque("DESCRIPCION", "TEXTO", null), bloque("TITULO", "TEXTO", null),
				grande, bloque("CUADRADOGRANDE", "INFOGRAFIA", "<p>info</p>"));
		pagina.setTextoDescripcionCorta("Corta");
		abrir(pagina, "PAGINAIDIO");

		// DESCRIPCION renders the short description and TITULO the title. The bordered block puts
		// its colours in the style attribute and wraps its HTML in blockContent, while the
		// INFOGRAFIA block has an empty style and no wrapper.
		assertEquals(Arrays.asList("<div class=\"descripcionPagina\"><div class=\"txtTitulo\">  Corta</div></div>",
				"<div class=\"tituloPagina\"><div class=\"txtTitulo\">  Casa</div></div>",
				"<div class=\"blockFormat\"    style=\" border:2px solid #c00; background-color:#eef; \" >"
						+ "<div class=\"blockContent\" ><p>grande</p></div></div>",
				"<div class=\"blockFormat\"    style=\"\" ><p>info</p></div>"), htmls());
		assertEquals("PAGINAIDIO" + pagina.getId(), trail());
	}

	/**
	 * Each case pairs a media type with a fragment of the tag it must render; "fichero" is used as
	 * both the file name and the video id.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "FOTO|<img src=\"resources/images/fichero\" />",
			"VIMEO|<iframe src=\"//player.vimeo.com/video/fichero\"",
			"IFRAME|<iframe id=\"idFrame\" width=960 height=400 src=\"fichero\"" })
	void abreUnaFotoUnVideoOUnIframe(String tipo, String medio) {
		Media media = media(tipo, "fichero");
		abrir(media, tipo);

		String html = htmls().get(0);
		assertTrue(html.contains(">Miga " + tipo + "<") && html.contains(">Texto " + tipo + "<") && html.contains(medio),
				html);
		// The trail holds only the opened item, as its type followed by its id.
		assertEquals(tipo + media.getId(), trail());
	}

	@Test
	void elRastroAnadeCadaPaginaUnaVezYSeCortaTrasElElementoPulsado() {
		Paginaidioma a = pagina("A");
		Paginaidioma b = pagina("B");
		Media foto = media("FOTO", "f.png");
		// Opening b twice leaves a single entry for it, and the photo is appended after the pages.
		abrir(a, "PAGINAIDIO");
		abrir(b, "PAGINAIDIO");
		abrir(b, "PAGINAIDIO");
		abrir(foto, "FOTO");
		assertEquals("PAGINAIDIO" + a.getId() + " PAGINAIDIO" + b.getId() + " FOTO" + foto.getId(), trail());
		// Items are numbered from 1, so the second element's click passes index 2 together with
		// b's id and type.
		assertEquals("goBreadCrumb('" + b.getId() + "','2','PAGINAIDIO');",
				((DefaultMenuItem) c.getBreadCrumb().getElements().get(1)).getOnclick());

		// goBreadCrumb of the second item
		c.setIdParam(b.getId() + ",PAGINAIDIO");
		// A non-empty index marks a breadcrumb click: the trail is cut after item 2, which drops
		// the photo, and the index is reset to empty.
		c.setIndexBread("2");
		c.submit();

		assertEquals("PAGINAIDIO" + a.getId() + " PAGINAIDIO" + b.getId(), trail());
		assertEquals(2, c.getBreadCrumb().getElements().size());
		assertEquals("", c.getIndexBread());
	}

	@Test
	void mapaSituaLosMarcadoresPorPixelesOPorCoordenadas() {
		Bloque mapa = bloque("MAPA", "TEXTO", null);
		mapa.setNombre("m");
		mapa.setImagenFondo("mapa.png");
		// Worked example: the map is 600 by 400 px and spans longitude 0 to 10 and latitude 10
		// down to 0. The marker at latitude 7.5, longitude 5 gets left = (5 - 0) / 10 × 600 = 300
		// and top = (10 - 7.5) / 10 × 400 = 100. The marker with x 40 and y 30 is placed at those
		// pixels unchanged.
		mapa.setWidth(600);
		mapa.setHeight(400);
		mapa.setLongitudO("0");
		mapa.setLongitudE("10");
		mapa.setLatitudN("10");
		mapa.setLatitudS("0");
		Paginaidioma pagina = pagina("Mapa", mapa);
		Marcador marcador = new Marcador("pin.png", 20);
		Marcadores porCoordenadas = new Marcadores();
		porCoordenadas.setMarcador(marcador);
		porCoordenadas.setLatitud("7.5");
		porCoordenadas.setLongitud("5");
		porCoordenadas.setTipoLink("FOTO");
		porCoordenadas.setIdLink(7);
		Marcadores porPixeles = new Marcadores();
		porPixeles.setMarcador(marcador);
		porPixeles.setX(40);
		porPixeles.setY(30);
		porPixeles.setTipoLink("PAGINAIDIO");
		porPixeles.setIdLink(4);
		// Both markers share one Marcador image and are tied to the map block through
		// Bloquemarcador rows, which are queued after everything they refer to.
		Collections.addAll(filas, marcador, porCoordenadas, porPixeles, new Bloquemarcador(porCoordenadas, mapa, 0, 0),
				new Bloquemarcador(porPixeles, mapa, 0, 0));
		abrir(pagina, "PAGINAIDIO");

		String html = htmls().get(0);
		assertTrue(html.contains("<img src=\"resources/images/mapa.png\" usemap=\"#m\" />"), html);
		// A FOTO link calls goFoto and a PAGINAIDIO link calls goIdUrl, each with the marker's
		// idLink. The 20 given to Marcador appears both in the style and as the height.
		assertTrue(html.contains("<img  onclick=\"goFoto(7) \"  src=\"resources/images/pin.png\" "
				+ "style=\"cursor:pointer;position:absolute;top:100.0px;left:300.0px;20\" height=\"20\"  />"), html);
		assertTrue(html.contains("<img  onclick=\"goIdUrl(4) \"  src=\"resources/images/pin.png\" "
				+ "style=\"cursor:pointer;position:absolute;top:30.0px;left:40.0px;20\" height=\"20\"  />"), html);
	}

	@Test
	void cuadradosPequenosVanDeDosEnDosYElUltimoSoloTambienSeCierra() {
		Bloque enlace = bloque("CUADRADOPEQUE", "TEXTO", "uno");
		enlace.setTipoLink("PAGINAIDIO");
		enlace.setLink("9");
		Paginaidioma pagina = pagina("Cuadrados", enlace, bloque("CUADRADOPEQUE", "TEXTO", "dos"),
				bloque("CUADRADOPEQUE", "TEXTO", "tres"));
		abrir(pagina, "PAGINAIDIO");

		// Small squares are paired into blockRectangle rows: uno and dos share the first one, and
		// tres, left alone, still gets its own closed rectangle. Only uno, which has a link, gets
		// the goIdUrl(9) image.
		assertEquals(Arrays.asList("<div class=\"blockRectangle\" > "
				+ "<div class=\"squareNoLink\"    style=\"\" ><div class=\"squareLinkContent\">uno</div>"
				+ "<img onclick=\"goIdUrl(9)\" src=\"resources/images/linkSquare.png\" style=\"cursor:pointer;\"></img></a></div>"
				+ "<div class=\"squareNoLink\"    style=\"\" ><div class=\"squareLinkContent\">dos</div></div></div>",
				"<div class=\"blockRectangle\" > "
						+ "<div class=\"squareNoLink\"    style=\"\" ><div class=\"squareLinkContent\">tres</div></div></div>"),
				htmls());
	}

	@Test
	void cadaSubmitGuardaUnaVisita() {
		Media foto = media("FOTO", "f.png");
		abrir(foto, "FOTO");
		// With the search flag set, the next submit writes a visit line without the type and id.
		c.setFlagSearch("true");
		c.submit();

		// Filtering on the JUnit user agent skips visits already in the database, and ordering by
		// id keeps the two rows in submit order.
		List<Visitas> visitas = em
				.createQuery("from Visitas v where v.cadenaConexion like '%JUnit' order by v.id", Visitas.class)
				.getResultList();
		assertEquals(Arrays.asList("FOTO " + foto.getId() + " , 127.0.0.1 , localhost , JUnit",
				"127.0.0.1 , localhost , JUnit"),
				visitas.stream().map(Visitas::getCadenaConexion).collect(Collectors.toList()));
		assertTrue(visitas.stream().allMatch(v -> v.getFechaTiempo() != null));
	}

	@Test
	void buscaSinDistinguirMayusculas() {
		Busqueda busqueda = new Busqueda();
		busqueda.setTexto("la casa xq7");
		guardar(busqueda);
		// The text is stored in lower case and searched in mixed case, so a match shows that the
		// comparison ignores case. The size check assumes that no other stored text matches "casa
		// xq7".
		c.setTxtSearch("Casa XQ7");
		c.search();

		// The flag is the string "true", not a boolean.
		assertEquals("true", c.getFlagSearch());
		assertEquals(1, c.getlBusqueda().size());
		assertEquals(busqueda.getId(), c.getlBusqueda().get(0).getId());
	}

	@Test
	void unTextoSinCoincidenciasNoDaResultados() {
		c.setTxtSearch("nada xq7");
		c.search();

		// When nothing matches, the result is an empty list, not null.
		assertTrue(c.getlBusqueda().isEmpty());
	}

	@Test
	void guardaElContactoYLlevaALaRespuesta() throws Exception {
		c.getContacto().setNombre("contacto xq7");
		c.getContacto().setEmail("ana@example.org");
		c.getContacto().setMensaje("Hola");
		c.grabarContacto();

		Contacto contacto = em.createQuery("from Contacto c where c.nombre = 'contacto xq7'", Contacto.class)
				.getSingleResult();
		assertEquals("ana@example.org", contacto.getEmail());
		assertEquals("Hola", contacto.getMensaje());
		// After a successful save, the browser is sent to the reply page through the mocked
		// ExternalContext.
		verify(ec).redirect("respuestaContacto.xhtml");
	}

	@Test
	void siElContactoNoSeGuardaNoRedirige() throws Exception {
		ContactoDAO contactoDAO = mock(ContactoDAO.class);
		// register fails here. The controller must absorb the exception, because the test would
		// otherwise fail with it, and it must skip the redirect.
		doThrow(new Exception("sin base de datos")).when(contactoDAO).register(any());
		poner(c, "contactoDAO", contactoDAO);
		c.grabarContacto();

		verify(ec, never()).redirect(anyString());
	}

	@Test
	void cambiaALaPrimeraPaginaDelIdioma() {
		Paginaidioma inicio = pagina("Inicio xq7", bloque("TITULO", "TEXTO", null));
		inicio.setIdioma("t1");
		Paginaidioma otra = pagina("Otra");
		abrir(otra, "PAGINAIDIO");
		// The page in language t1 becomes current, the trail restarts at it and idUrl is emptied.
		// This assumes no other t1 page is stored.
		c.cambiarIdioma("t1");

		assertEquals(inicio.getId(), c.getPaginaidioma().getId());
		assertEquals("PAGINAIDIO" + inicio.getId(), trail());
		assertTrue(htmls().get(0).contains("Inicio xq7"));
		assertEquals("", c.getIdUrl());
	}

	@Test
	void sinPaginasEnEseIdiomaNadaCambia() {
		Paginaidioma otra = pagina("Otra");
		abrir(otra, "PAGINAIDIO");
		// No page exists in t2, so the current page and the trail stay as they were.
		c.cambiarIdioma("t2");

		assertEquals(otra.getId(), c.getPaginaidioma().getId());
		assertEquals("PAGINAIDIO" + otra.getId(), trail());
	}

}
