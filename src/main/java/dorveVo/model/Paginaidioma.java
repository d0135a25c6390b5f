/*
 * One language version of a page: its language code, title, short description, breadcrumb text and
 * the ContenidoPagina rows that place blocks on it. PaginaIdiomaDAO.findByIdioma selects pages
 * through idioma. DorveVoControllerTest shows that a TITULO block renders titulo and a DESCRIPCION
 * block renders textoDescripcionCorta.
 */
package dorveVo.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A page in one language; its blocks are reached through contenidoPaginas. Page 1 is the home
 * page.
 */
@Entity
@Table(name = "paginaidioma", catalog = "guiamodernista")
public class Paginaidioma implements Serializable {

	private Integer id;
	private String idioma;
	private String titulo;
	private String textoDescripcionCorta;
	private String textoBreadCrumb;
	/**
	 * Starts as an empty set, so a page built in code returns no contents rather than null.
	 * Because the mapping uses mappedBy, only ContenidoPagina.paginaidioma decides which rows
	 * belong here, and adding to this set alone stores nothing.
	 */
	private Set<ContenidoPagina> contenidoPaginas = new HashSet<ContenidoPagina>(0);

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * At most 10 characters. If a language has no pages, findByIdioma returns null rather than an
	 * empty list.
	 */
	@Column(name = "idioma", length = 10)
	public String getIdioma() {
		return this.idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	@Column(name = "titulo", length = 65535)
	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	@Column(name = "textoDescripcionCorta", length = 65535)
	public String getTextoDescripcionCorta() {
		return this.textoDescripcionCorta;
	}

	public void setTextoDescripcionCorta(String textoDescripcionCorta) {
		this.textoDescripcionCorta = textoDescripcionCorta;
	}

	@Column(name = "textoBreadCrumb", length = 65535)
	public String getTextoBreadCrumb() {
		return this.textoBreadCrumb;
	}

	public void setTextoBreadCrumb(String textoBreadCrumb) {
		this.textoBreadCrumb = textoBreadCrumb;
	}

	/**
	 * Inverse side of ContenidoPagina.paginaidioma, loaded with the page.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "paginaidioma")
	public Set<ContenidoPagina> getContenidoPaginas() {
		return this.contenidoPaginas;
	}

	public void setContenidoPaginas(Set<ContenidoPagina> contenidoPaginas) {
		this.contenidoPaginas = contenidoPaginas;
	}

}
