/*
 * Session-scoped JSF bean that turns a navigation request into page markup, keeps a breadcrumb
 * trail, stores visits and contact forms, and runs searches. submit() reads idParam as "id,TYPE"
 * and picks one of four builders: fabricaPagina, fabricaPaginaFoto, fabricaPaginaVimeo or
 * fabricaPaginaIframe. Each builder clears lBloquesPag, refills it with Bloque objects whose
 * textoHtml holds ready HTML, and pushes a crumb through addItemBreadCrumb. The trail is kept
 * twice, as the MenuModel breadCrumb and the lBreadCrumbUrl list, and gestBreadCrumb removes from
 * both by the same index, so the two must stay the same length. While flagSearch is "true", submit
 * builds no page and addItemBreadCrumb adds no crumb.
 */
package dorveVo.controller;

import dorveVo.comparators.OrdenarContenidoPorOrden;
import dorveVo.dao.BusquedaDAO;
import dorveVo.dao.ContactoDAO;
import dorveVo.dao.MediaDAO;
import dorveVo.dao.PaginaIdiomaDAO;
import dorveVo.dao.VisitasDAO;
import dorveVo.model.Bloque;
import dorveVo.model.Bloquemarcador;
import dorveVo.model.BreadCrumbUrl;
import dorveVo.model.Busqueda;
import dorveVo.model.Contacto;
import dorveVo.model.ContenidoPagina;
import dorveVo.model.Media;
import dorveVo.model.Paginaidioma;
import dorveVo.model.Visitas;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.DefaultMenuModel;
import org.primefaces.model.menu.MenuElement;
import org.primefaces.model.menu.MenuModel;

/**
 * Session scope means every field below, including the breadcrumb and the built blocks, persists
 * across all requests of one user session.
 */
@ManagedBean
@SessionScoped
public class DorveVoController implements Serializable {

	@Inject
	private PaginaIdiomaDAO paginaIdiomaDAO;

	@Inject
	private VisitasDAO visitasDAO;

	@Inject
	private ContactoDAO contactoDAO;

	@Inject
	private MediaDAO mediaDAO;

	@Inject
	private BusquedaDAO busquedaDAO;

	/**
	 * Id and type of the last crumb that was not a duplicate; updated even in search mode, where
	 * no crumb is added.
	 */
	public String pagActual;
	public String tipusActual;
	/**
	 * Raw navigation input in the form "id,TYPE"; submit consumes it and resets it to "".
	 */
	public String idParam = "";
	public String ultimoIdBread;
	public String idFrame = "";
	public Paginaidioma paginaidioma;
	/**
	 * One-based crumb position as text; when not empty, the next addItemBreadCrumb drops crumbs
	 * from this position on before appending, then clears it.
	 */
	public String indexBread = "";
	/**
	 * idUrl, idFoto, idVimeo and idFrame are one-shot page selectors read by the builders; submit
	 * clears all four after building.
	 */
	public String idUrl = "";
	public String idFoto = "";
	public String idVimeo = "";
	public String txtSearch = "";
	public List<BreadCrumbUrl> lBreadCrumbUrl = new ArrayList<BreadCrumbUrl>();
	public List<Busqueda> lBusqueda = new ArrayList<Busqueda>();
	/**
	 * Holds "true" after search(); the shown code resets it only through setFlagSearch.
	 */
	public String flagSearch = "";
	public Contacto contacto = new Contacto();

	/**
	 * Parallel to lBreadCrumbUrl: element k of each describes the same crumb.
	 */
	MenuModel breadCrumb = new DefaultMenuModel();
	/**
	 * Source of crumb component ids; it is only ever incremented, so ids stay distinct even after
	 * the trail is truncated.
	 */
	Integer nBreadCrumb = 0;
	
	/**
	 * Shows the first page returned for the given language as a fresh trail.
	 */
	public void cambiarIdioma(String idioma) {
		List<Paginaidioma> lPaginaidioma = paginaIdiomaDAO.findByIdioma(idioma);
		if (lPaginaidioma != null) {
			// idUrl must be set first because fabricaPagina parses it; it is cleared afterwards so
			// a later submit does not rebuild this page.
			idUrl = lPaginaidioma.get(0).getId().toString();
			// Position "1" removes every crumb, so the language's page becomes the only crumb; the
			// first argument is not read by gestBreadCrumb.
			gestBreadCrumb("1", "1");
			fabricaPagina();
			idUrl = "";
		}
	}

	public Paginaidioma getPaginaidioma() {
		return paginaidioma;
	}

	/**
	 * Main navigation action: parse idParam, build the selected page unless in search mode, then
	 * log the visit.
	 */
	public void submit() {
		
		Visitas visitas = new Visitas();
		String cadenaConexion = "";
		int iT = 0;
		String tParam = "";

		if (!idParam.equals("")) {
			// The text after the first comma chooses the target; for "12,FOTO", iT is 2, tParam is
			// "FOTO" and idFoto becomes "12".
			iT = idParam.indexOf(",");
			tParam = idParam.substring(iT + 1, idParam.length());

			// The id is everything before the comma: "12,FOTO" gives "12".
			if (tParam.equals("PAGINAIDIO"))
				idUrl = idParam.substring(0, iT);
			if (tParam.equals("FOTO"))
				idFoto = idParam.substring(0, iT);
			if (tParam.equals("VIMEO"))
				idVimeo = idParam.substring(0, iT);
			if (tParam.equals("IFRAME"))
				idFrame = idParam.substring(0, iT);

			// Cleared so the same parameter is not parsed again on a later submit.
			idParam = "";

		}

		// If several selectors are set, the precedence is FOTO, then PAGINAIDIO, then VIMEO, then
		// IFRAME. cadenaConexion starts as "TYPE id , ", for example "FOTO 12 , ".
		if (!flagSearch.equals("true")) {
			if (idFoto != null && !idFoto.equals("")) {
				cadenaConexion = new StringBuilder("FOTO ").append(idFoto).append(" , ").toString();
				fabricaPaginaFoto();
			} else if (idUrl != null && !idUrl.equals("")) {
				cadenaConexion = new StringBuilder("PAGINAIDIO ").append(idUrl).append(" , ").toString();
				fabricaPagina();
			} else if (idVimeo != null && !idVimeo.equals("")) {
				cadenaConexion = new StringBuilder("VIMEO ").append(idVimeo).append(" , ").toString();
				fabricaPaginaVimeo();
			} else if (idFrame != null && !idFrame.equals("")) {
				cadenaConexion = new StringBuilder("IFRAME ").append(idFrame).append(" , ").toString();
				fabricaPaginaIframe();
			} else {
				// With no selector, page 1 is shown and the trail is emptied first, so it restarts
				// at that page.
				idUrl = "1";
				cadenaConexion = new StringBuilder("PAGINAIDIO ").append(idUrl).append(" , ").toString();
				gestBreadCrumb("1", "1");
				fabricaPagina();
			}
			// buidem els parametres d'entrada de la pagina
			idFoto = "";
			idUrl = "";
			idVimeo = "";
			idFrame = "";
		}

		// Visit logging is isolated in its own try, so any failure there is printed and the page
		// already built still renders.
		try {			
			HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
					.getRequest();

			// The log line grows to "FOTO 12 , addr , host , agent"; in search mode the prefix is
			// empty, so it starts with the address.
			cadenaConexion = new StringBuilder(String.valueOf(cadenaConexion)).append(req.getRemoteAddr())
					.append(" , ").append(req.getRemoteHost()).append(" , ").toString();

			ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
			String userAgent = externalContext.getRequestHeaderMap().get("User-Agent");

			cadenaConexion = new StringBuilder(String.valueOf(cadenaConexion)).append(userAgent).toString();
			visitas.setCadenaConexion(cadenaConexion);
			visitas.setFechaTiempo(new Date());
			visitasDAO.register(visitas);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Persists the form-bound contacto, then redirects to a relative page; a redirect IOException
	 * is ignored, and any other exception, including one from register, is printed without
	 * redirecting.
	 */
	public void grabarContacto() {

		try {
			contactoDAO.register(contacto);
			String url = "respuestaContacto.xhtml";
			FacesContext fc = FacesContext.getCurrentInstance();
			ExternalContext ec = fc.getExternalContext();
			try {
				ec.redirect(url);
			} catch (IOException e) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Enters search mode: later submits stop building pages until flagSearch is changed through
	 * its setter.
	 */
	public void search() {
		flagSearch = "true";
		lBusqueda = busquedaDAO.findByTxtSearch(this.txtSearch);

	}

	/**
	 * Elimina del BreadCrumb los elementos a partir de la posición p
	 * @param id
	 * @param p
	 */
	public void gestBreadCrumb(String id, String p) {
		// p is a 1-based position and must be numeric. The loop removes from the end down to p;
		// with 4 crumbs and p "2", indexes 3, 2 and 1 are removed, leaving one. When p exceeds the
		// size, nothing is removed.
		Integer iP = new Integer(p);
		List<MenuElement> lBreadCrumb = breadCrumb.getElements();

		for (int i = lBreadCrumb.size(); i >= iP.intValue(); i--) {
			lBreadCrumb.remove(i - 1);
			lBreadCrumbUrl.remove(i - 1);
		}
	}

	/**
	 * Método para crear la página donde mostramos un vídeo de Vimeo
	 */
	public void fabricaPaginaVimeo() {
		String txtHtml = "";
		// idVimeo must hold an integer string, or this constructor throws NumberFormatException.
		Integer iId = new Integer(idVimeo);
		Bloque bloque = new Bloque();

		// Cleared first so the page consists of exactly the one block built here.
		lBloquesPag.clear();
		Media media = mediaDAO.findById(iId);

		// The crumb uses the media's breadcrumb text and the type "VIMEO", so a later click can
		// rebuild this page.
		addItemBreadCrumb("VIMEO", media.getTextoBreadCrumb(), idVimeo);

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"tituloPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTextoBreadCrumb()).append("</div>").append("</div>")
				.toString();

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"descripcionPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTexto()).append("</div>").append("</div>")
				.toString();

		// The Media file field is appended directly to the player path to form the embed source.
		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"cuerpoMedia\">")
				.append("<iframe src=\"//player.vimeo.com/video/").append(media.getFichero())
				.append("\"width=\"640px\" height=\"390px\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>")
				.append("</div>").toString();

		// The Bloque exists only in memory as a holder for the generated HTML.
		bloque.setTextoHtml(txtHtml);
		lBloquesPag.add(bloque);
	}

	/**
	 * Método para crear la página donde mostramos una foto
	 */
	public void fabricaPaginaFoto() {
		String txtHtml = "";
		// Same flow as the video page, but the media file is shown as an image under
		// resources/images.
		Integer iId = new Integer(idFoto);
		Bloque bloque = new Bloque();

		lBloquesPag.clear();
		// Buscar
		Media media = mediaDAO.findById(iId);

		addItemBreadCrumb("FOTO", media.getTextoBreadCrumb(), idFoto);

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"tituloPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTextoBreadCrumb()).append("</div>").append("</div>")
				.toString();

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"descripcionPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTexto()).append("</div>").append("</div>")
				.toString();

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"cuerpoMedia\">")
				.append("<img src=\"resources/images/").append(media.getFichero()).append("\" />").append("</div>")
				.toString();

		bloque.setTextoHtml(txtHtml);
		lBloquesPag.add(bloque);
	}

	/**
	 * Método para crear cada una de las páginas
	 */
	public void fabricaPagina() {

		// Counts the small squares placed in the currently open row container: 0 means no row is
		// open, 1 means one square is waiting for its pair.
		int pesoBloque = 0;
		String style = "";
		String bloqueHtml = "";
		Boolean cuadradoOperacion = false;
		Boolean cuadradoCartel = false;

		// idUrl must be numeric; every caller sets it just before this call.
		Integer iId = new Integer(idUrl);

		paginaidioma = paginaIdiomaDAO.findById(iId);

		addItemBreadCrumb("PAGINAIDIO", paginaidioma.getTextoBreadCrumb(), idUrl);

		String textoHtml = "";

		// Sorted in a copy, so the entity's own collection order is left untouched;
		// OrdenarContenidoPorOrden sets the sequence of blocks on the page.
		List<ContenidoPagina> list = new ArrayList<ContenidoPagina>(paginaidioma.getContenidoPaginas());
		Collections.sort(list, new OrdenarContenidoPorOrden());

		lBloquesPag.clear();

		for (Iterator<ContenidoPagina> i = list.iterator(); i.hasNext();) {

			// Style is rebuilt for every block, and each non-empty colour or image adds one CSS
			// declaration.
			style = "  style=\"";
			ContenidoPagina contenidoPagina = i.next();
			Bloque bloque = contenidoPagina.getBloque();
			textoHtml = bloque.getTextoHtml();

			// bloqueHtml carries over between iterations while a small-square row is open;
			// otherwise each block starts from empty.
			if (pesoBloque == 0)
				bloqueHtml = "";

			/** Estilo del bloque según sus colores e imagen de fondo **/
			if (bloque.getColorBorde() != null && !bloque.getColorBorde().equals(""))
				style = new StringBuilder(String.valueOf(style)).append(" border:2px solid ")
						.append(bloque.getColorBorde()).append("; ").toString();

			if (bloque.getImagenFondo() != null && !bloque.getImagenFondo().equals(""))
				style = new StringBuilder(String.valueOf(style)).append("background-image:url('")
						.append(bloque.getImagenFondo()).append("'); ").toString();

			if (bloque.getColorFondo() != null && !bloque.getColorFondo().equals(""))
				style = new StringBuilder(String.valueOf(style)).append("background-color:")
						.append(bloque.getColorFondo()).append("; ").toString();

			if (bloque.getColorLetra() != null && !bloque.getColorLetra().equals(""))
				style = new StringBuilder(String.valueOf(style)).append(" color:").append(bloque.getColorLetra())
						.append("; ").toString();

			// With a border of red and a background colour of blue, style becomes `  style="
			// border:2px solid red; background-color:blue; " `.
			style = new StringBuilder(String.valueOf(style)).append("\" ").toString();

			/**
			 * Este tipo de formato permite configurar un título
			 */
			if (bloque.getFormato().getFormato().equals("TITULO")) {

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"tituloPagina\">")
						.append("<div class=\"txtTitulo\">  ").toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append(paginaidioma.getTitulo()).toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").append("</div>").toString();

				// The block's textoHtml is overwritten with the rendered HTML, so lBloquesPag
				// holds the final markup that gets rendered.
				contenidoPagina.getBloque().setTextoHtml(bloqueHtml);
				lBloquesPag.add(contenidoPagina.getBloque());
			}

			/**
			 * Este tipo de formato permite configurar una descripción
			 */
			if (bloque.getFormato().getFormato().equals("DESCRIPCION")) {

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"descripcionPagina\">")
						.append("<div class=\"txtTitulo\">  ").toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml))
						.append(paginaidioma.getTextoDescripcionCorta()).toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").append("</div>")
						.toString();

				contenidoPagina.getBloque().setTextoHtml(bloqueHtml);
				lBloquesPag.add(contenidoPagina.getBloque());
			}

			/**
			 * Bloque cuadrado grande
			 */
			if (bloque.getFormato().getFormato().equals("CUADRADOGRANDE")) {
				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"blockFormat\"  ")
						.append(style).append(">").toString();

				cuadradoCartel = false;

				if (bloque.getTipobloque() != null && !bloque.getTipobloque().equals("")) {
					if (!bloque.getTipobloque().getTipo().equals("INFOGRAFIA"))
						bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml))
								.append("<div class=\"blockContent\" >").toString();
					bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append(textoHtml).toString();
					if ((bloque.getTipobloque() != null && !bloque.getTipobloque().equals(""))
							&& !bloque.getTipobloque().getTipo().equals("INFOGRAFIA"))
						bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();
				}

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();
				contenidoPagina.getBloque().setTextoHtml(bloqueHtml);
				lBloquesPag.add(contenidoPagina.getBloque());
			}

			/**
			 * Formato para crear un mapa con sus marcadores
			 */
			if (bloque.getFormato().getFormato().equals("MAPA")) {
				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"blockMapa\"  ")
						.append(style).append(">").toString();

				cuadradoOperacion = false;

				// textoHtml is replaced, so the block's stored HTML is not used for maps.
				textoHtml = "<div " + "style=\"position:absolute;width:99%;height:278px\" "
						+ "class=\"blockMapa blockContentInfoMapa\"  " + ">";
				textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("<img src=\"resources/images/")
						.append(bloque.getImagenFondo()).append("\" usemap=\"#").append(bloque.getNombre())
						.append("\" />").toString();
				List<Bloquemarcador> bloquemarcadors = new ArrayList<Bloquemarcador>(bloque.getBloquemarcadors());

				for (Iterator<Bloquemarcador> iMarcadores = bloquemarcadors.iterator(); iMarcadores.hasNext();) {
					Bloquemarcador bloquemarcador = iMarcadores.next();
					Double x;
					Double y;

					// A stored X means both pixel coordinates are taken as stored; otherwise the
					// position is projected from latitude and longitude.
					if (bloquemarcador.getMarcadores().getX() != null
							&& bloquemarcador.getMarcadores().getX().equals("") != true) {

						x = bloquemarcador.getMarcadores().getX().doubleValue();
						y = bloquemarcador.getMarcadores().getY().doubleValue();
					} else {

						// Posición en píxeles a partir de las coordenadas geográficas del mapa
						Double lat = new Double(bloquemarcador.getMarcadores().getLatitud());
						Double lon = new Double(bloquemarcador.getMarcadores().getLongitud());

						int width = bloquemarcador.getBloque().getWidth();
						int height = bloquemarcador.getBloque().getHeight();
						Double westLong = new Double(bloquemarcador.getBloque().getLongitudO());
						Double eastLong = new Double(bloquemarcador.getBloque().getLongitudE());

						Double northLat = new Double(bloquemarcador.getBloque().getLatitudN());
						Double southLat = new Double(bloquemarcador.getBloque().getLatitudS());

						// Linear projection within the block's bounds: width 600, west 2.0, east
						// 3.0 and lon 2.5 give x = 600*(-0.5/-1.0) = 300; height 400, north 42,
						// south 41 and lat 41.75 give y = 100.
						x = width * ((westLong - lon) / (westLong - eastLong));
						y = height * ((northLat - lat) / (northLat - southLat));
					}
					// The onclick calls goFoto, goVimeo or goIdUrl with the marker's link id,
					// according to its link type; any other type leaves the handler empty.
					textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("<img  onclick=\"").toString();

					if (bloquemarcador.getMarcadores().getTipoLink().equals("FOTO"))
						textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("goFoto(")
								.append(bloquemarcador.getMarcadores().getIdLink()).append(") ").toString();

					if (bloquemarcador.getMarcadores().getTipoLink().equals("VIMEO"))
						textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("goVimeo(")
								.append(bloquemarcador.getMarcadores().getIdLink()).append(") ").toString();

					if (bloquemarcador.getMarcadores().getTipoLink().equals("PAGINAIDIO"))
						textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("goIdUrl(")
								.append(bloquemarcador.getMarcadores().getIdLink()).append(") ").toString();

					textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("\"  src=\"resources/images/")
							.append(bloquemarcador.getMarcadores().getMarcador().getFichero()).append("\" ").toString();

					// The marker's tamanyo value is written both after the left offset inside the
					// style and as the height attribute.
					textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("style=\"cursor:pointer;position:absolute;top:")
							.append(y).append("px;left:").append(x).append("px;")
							.append(bloquemarcador.getMarcadores().getMarcador().getTamanyo()).append("\" height=\"")
							.append(bloquemarcador.getMarcadores().getMarcador().getTamanyo()).append("\"  />")
							.toString();

				}
				// An empty map element named after the block, matching the usemap reference above.
				textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("<map name=\"")
						.append(bloque.getNombre()).append("\">").toString();
				textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("</map>").toString();
				textoHtml = new StringBuilder(String.valueOf(textoHtml)).append("</div>").toString();
				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append(textoHtml).toString();
				if ((bloque.getTipobloque() != null && !bloque.getTipobloque().equals(""))
						&& !bloque.getTipobloque().getTipo().equals("INFOGRAFIA"))
					bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();
				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();
				contenidoPagina.getBloque().setTextoHtml(bloqueHtml);
				lBloquesPag.add(contenidoPagina.getBloque());
			}
			
			/**
			 * Formato vertical
			 */
			cuadradoOperacion = bloque.getFormato().getFormato().equals("VERTICAL");

			/**
			 * Cuadrados pequeños, agrupados de dos en dos en un mismo contenedor
			 */
			if (bloque.getFormato().getFormato().equals("CUADRADOPEQUE")) {

				if (pesoBloque == 0)
					bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml))
					.append("<div class=\"blockRectangle\" > ")
					.toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"squareNoLink\"  ")
						.append(style).append(">").toString();

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<div class=\"squareLinkContent\">")
						.append(textoHtml).append("</div>").toString();

				// A non-empty link adds a clickable icon: page links pass the id as is, and video
				// links pass it quoted.
				if (bloque.getLink() != null && bloque.getLink().equals("") != true) {
					if (bloque.getTipoLink().equals("PAGINAIDIO")) {
						bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("<img onclick=\"goIdUrl(")
								.append(bloque.getLink())
								.append(")\" src=\"resources/images/linkSquare.png\" style=\"cursor:pointer;\"></img></a>")
								.toString();
					}

					if (bloque.getTipoLink().equals("VIMEO")) {
						bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml))
								.append("<img onclick=\"goVimeo('").append(bloque.getLink())
								.append("')\" src=\"resources/images/linkSquare.png\" style=\"cursor:pointer;\"></img></a>")
								.toString();
					}
				}

				bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();

				// The row closes after the second square, or after a single square that is the
				// last content item. Only the closing square's Bloque is added, carrying the HTML
				// of both. For squares A, B and C ending the page: B is added holding A+B, then C
				// is added alone.
				if (++pesoBloque == 2 || pesoBloque == 1 && !i.hasNext()) {

					bloqueHtml = new StringBuilder(String.valueOf(bloqueHtml)).append("</div>").toString();

					pesoBloque = 0;

					contenidoPagina.getBloque().setTextoHtml(bloqueHtml);
					lBloquesPag.add(contenidoPagina.getBloque());
				}
			}
			
			if (bloque.getFormato().getFormato().equals("HORIZONTAL"))
				;
		}
	}
	
	/**
	 * Método que construye los breadCrums
	 * @param tipus
	 * @param titulo
	 * @param id
	 */
	public void addItemBreadCrumb(String tipus, String titulo, String id) {
		// A crumb equal to the last one in both id and type is skipped, so reloading the same page
		// does not lengthen the trail.
		boolean flagRepe = false;

		// Evitamos repetir el último elemento del breadCrumb
		if (lBreadCrumbUrl.size() > 0 && lBreadCrumbUrl.get(lBreadCrumbUrl.size() - 1).getId().equals(id)
				&& lBreadCrumbUrl.get(lBreadCrumbUrl.size() - 1).getTipus().equals(tipus))
			flagRepe = true;

		if (!flagRepe) {
			pagActual = id;
			tipusActual = tipus;
			if (!flagSearch.equals("true")) {

				// Truncating before computing ultBread makes the new crumb take the position that
				// indexBread named.
				if (!indexBread.equals("")) {
					gestBreadCrumb(id, indexBread);
				}
				// The 1-based position the new crumb will occupy; with two crumbs already present
				// it is 3.
				int ultBread = lBreadCrumbUrl.size() + 1;

				// add menuItem
				DefaultMenuItem itemBreadCrumb = new DefaultMenuItem("guia");
				itemBreadCrumb.setValue(titulo);
				itemBreadCrumb.setId(nBreadCrumb.toString());
				indexBread = "";

				ultimoIdBread = id;

				// For id 12, position 3 and type FOTO this gives goBreadCrumb('12','3','FOTO');
				String f = new StringBuilder("goBreadCrumb('").append(id).append("','").append(ultBread).append("','").append(tipus).append("');").toString();
								
				itemBreadCrumb.setOnclick(f);
				breadCrumb.addElement(itemBreadCrumb);

				// Lista BreadCrumbUrl
				BreadCrumbUrl breadCrumbUrl = new BreadCrumbUrl();
				// Item matches ultBread, keeping this entry's position aligned with the menu
				// element just added.
				breadCrumbUrl.setItem(lBreadCrumbUrl.size() + 1);
				breadCrumbUrl.setTipus(tipus);
				breadCrumbUrl.setId(id);
				lBreadCrumbUrl.add(breadCrumbUrl);

				nBreadCrumb++;
			}
		}
	}

	/**
	 * Método para crear iFrame
	 */
	public void fabricaPaginaIframe() {
		String txtHtml = "";
		// idFrame must be numeric; the media file is used as the iframe source at a fixed 960x400
		// size.
		Integer iId = new Integer(idFrame);
		Bloque bloque = new Bloque();

		lBloquesPag.clear();
		// Buscar
		Media media = mediaDAO.findById(iId);

		// The crumb type "IFRAME" matches the selector tag that submit parses.
		addItemBreadCrumb("IFRAME", media.getTextoBreadCrumb(), idFrame);

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"tituloPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTextoBreadCrumb()).append("</div>").append("</div>")
				.toString();

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<div class=\"descripcionPagina\">")
				.append("<div class=\"txtTitulo\">").append(media.getTexto()).append("</div>").append("</div>")
				.toString();

		txtHtml = new StringBuilder(String.valueOf(txtHtml)).append("<iframe id=\"idFrame\" width=960 height=400 src=\"")
				.append(media.getFichero()).append("\" />").append("</iframe>").toString();

		bloque.setTextoHtml(txtHtml);
		lBloquesPag.add(bloque);
	}

	
	/**
	 * LOS GETTERS Y SETTERS
	 */
	public List<Bloque> getlBloquesPag() {
		return lBloquesPag;
	}

	/**
	 * Replaces the list the builders clear and refill, so the new list receives the next page's
	 * blocks.
	 */
	public void setlBloquesPag(List<Bloque> lBloquesPag) {
		this.lBloquesPag = lBloquesPag;
	}

	public void setPaginaidioma(Paginaidioma paginaidioma) {
		this.paginaidioma = paginaidioma;
	}

	public String getIdUrl() {
		return this.idUrl;
	}

	public void setIdUrl(String idUrl) {
		this.idUrl = idUrl;
	}

	public String getIdFoto() {
		return this.idFoto;
	}

	public void setIdFoto(String idFoto) {
		this.idFoto = idFoto;
	}

	public String getIdVimeo() {
		return this.idVimeo;
	}

	public void setIdVimeo(String idVimeo) {
		this.idVimeo = idVimeo;
	}
	public MenuModel getBreadCrumb() {
		return this.breadCrumb;
	}

	public void setBreadCrumb(MenuModel breadCrumb) {
		this.breadCrumb = breadCrumb;
	}

	public String getTxtSearch() {
		return this.txtSearch;
	}

	public void setTxtSearch(String txtSearch) {
		this.txtSearch = txtSearch;
	}
	public List<Busqueda> getlBusqueda() {
		return this.lBusqueda;
	}

	public void setlBusqueda(List<Busqueda> lBusqueda) {
		this.lBusqueda = lBusqueda;
	}

	public String getIndexBread() {
		return this.indexBread;
	}

	public void setIndexBread(String indexBread) {
		// The position set here is used once, by the next crumb that is added, and then cleared.
		this.indexBread = indexBread;
	}

	public String getFlagSearch() {
		return this.flagSearch;
	}

	public void setFlagSearch(String flagSearch) {
		// The only shown way to leave search mode; any value other than "true" re-enables page
		// building.
		this.flagSearch = flagSearch;
	}

	public String getPagActual() {
		return this.pagActual;
	}

	public void setPagActual(String pagActual) {
		this.pagActual = pagActual;
	}

	public String getTipusActual() {
		return this.tipusActual;
	}

	public void setTipusActual(String tipusActual) {
		this.tipusActual = tipusActual;
	}

	public String getIdParam() {
		return this.idParam;
	}

	public void setIdParam(String idParam) {
		// Expected form is "id,TYPE" with TYPE one of PAGINAIDIO, FOTO, VIMEO or IFRAME.
		this.idParam = idParam;
	}

	public String getIdFrame() {
		return this.idFrame;
	}

	public void setIdFrame(String idFrame) {
		this.idFrame = idFrame;
	}

	public Contacto getContacto() {
		return this.contacto;
	}

	public void setContacto(Contacto contacto) {
		this.contacto = contacto;
	}

	/**
	 * Initialized when the bean is built like the other fields, despite its position. It is the
	 * single output of every page builder and is read through getlBloquesPag.
	 */
	public List<Bloque> lBloquesPag = new ArrayList<Bloque>();

	public int id;
}
