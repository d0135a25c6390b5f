/*
 * JPA entity for the bloque table in the guiamodernista catalog: a content block with a type, a
 * format, an optional Media, HTML text, colours, a link and four coordinate strings. The mapping
 * annotations sit on the getters, so the provider reads and writes state through these accessors
 * rather than the fields. Loading a Bloque eagerly pulls in its Tipobloque, Formato and Media and
 * its Bloquemarcador and ContenidoPagina sets; both sets are owned by the bloque attribute on the
 * other side.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "bloque", catalog = "guiamodernista")
public class Bloque implements Serializable {

	private Integer id;
	private Tipobloque tipobloque;
	private Formato formato;
	private Media media;
	private String nombre;
	private Integer width;
	private Integer height;
	private String textoHtml;
	private String colorFondo;
	private String colorBorde;
	private String imagenFondo;
	private String colorLetra;
	private String tipoLink;
	private String link;
	private String longitudO;
	private String longitudE;
	private String latitudN;
	private String latitudS;
	/**
	 * Starts as an empty set so a new Bloque can be iterated before anything is linked; the full
	 * constructor replaces it with whatever is passed, null included.
	 */
	private Set<Bloquemarcador> bloquemarcadors = new HashSet<Bloquemarcador>(0);
	private Set<ContenidoPagina> contenidoPaginas = new HashSet<ContenidoPagina>(
			0);

	public Bloque() {
	}

	/**
	 * Sets only the two associations whose join columns are declared non-null; every other
	 * property stays null until set.
	 */
	public Bloque(Tipobloque tipobloque, Formato formato) {
		this.tipobloque = tipobloque;
		this.formato = formato;
	}

	public Bloque(Tipobloque tipobloque, Formato formato, Media media,
			String nombre, Integer width, Integer height, String textoHtml,
			String colorFondo, String colorBorde, String imagenFondo,
			String colorLetra, String tipoLink, String link, String longitudO,
			String longitudE, String latitudN, String latitudS,
			Set<Bloquemarcador> bloquemarcadors, Set<ContenidoPagina> contenidoPaginas) {
		this.tipobloque = tipobloque;
		this.formato = formato;
		this.media = media;
		this.nombre = nombre;
		this.width = width;
		this.height = height;
		this.textoHtml = textoHtml;
		this.colorFondo = colorFondo;
		this.colorBorde = colorBorde;
		this.imagenFondo = imagenFondo;
		this.colorLetra = colorLetra;
		this.tipoLink = tipoLink;
		this.link = link;
		this.longitudO = longitudO;
		this.longitudE = longitudE;
		this.latitudN = latitudN;
		this.latitudS = latitudS;
		this.bloquemarcadors = bloquemarcadors;
		this.contenidoPaginas = contenidoPaginas;
	}

	/**
	 * IDENTITY leaves id null until the insert, when the database assigns it, so merging a Bloque
	 * with a null id inserts a new row.
	 */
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
	 * Column idTipoBloque is declared non-null, so a Tipobloque must be set before the block is
	 * saved; the same holds for formato below.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idTipoBloque", nullable = false)
	public Tipobloque getTipobloque() {
		return this.tipobloque;
	}

	public void setTipobloque(Tipobloque tipobloque) {
		this.tipobloque = tipobloque;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "formato", nullable = false)
	public Formato getFormato() {
		return this.formato;
	}

	public void setFormato(Formato formato) {
		this.formato = formato;
	}

	/**
	 * Optional link to a Media through column idImagenFondo, held apart from the imagenFondo text
	 * column further down.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idImagenFondo")
	public Media getMedia() {
		return this.media;
	}

	public void setMedia(Media media) {
		this.media = media;
	}

	/**
	 * Length 65535 marks the long text columns; colours and tipoLink allow 10 characters, and each
	 * coordinate allows 25.
	 */
	@Column(name = "nombre", length = 65535)
	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * width and height are nullable Integers, so an unset size reads as null, not 0.
	 */
	@Column(name = "width")
	public Integer getWidth() {
		return this.width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	@Column(name = "height")
	public Integer getHeight() {
		return this.height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	@Column(name = "textoHTML", length = 65535)
	public String getTextoHtml() {
		return this.textoHtml;
	}

	public void setTextoHtml(String textoHtml) {
		this.textoHtml = textoHtml;
	}

	@Column(name = "colorFondo", length = 10)
	public String getColorFondo() {
		return this.colorFondo;
	}

	public void setColorFondo(String colorFondo) {
		this.colorFondo = colorFondo;
	}

	@Column(name = "colorBorde", length = 10)
	public String getColorBorde() {
		return this.colorBorde;
	}

	public void setColorBorde(String colorBorde) {
		this.colorBorde = colorBorde;
	}

	@Column(name = "imagenFondo", length = 65535)
	public String getImagenFondo() {
		return this.imagenFondo;
	}

	public void setImagenFondo(String imagenFondo) {
		this.imagenFondo = imagenFondo;
	}

	@Column(name = "colorLetra", length = 10)
	public String getColorLetra() {
		return this.colorLetra;
	}

	public void setColorLetra(String colorLetra) {
		this.colorLetra = colorLetra;
	}

	@Column(name = "tipoLink", length = 10)
	public String getTipoLink() {
		return this.tipoLink;
	}

	public void setTipoLink(String tipoLink) {
		this.tipoLink = tipoLink;
	}

	@Column(name = "link", length = 65535)
	public String getLink() {
		return this.link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * The four coordinates are stored as strings, not numbers, so any parsing or range check falls
	 * to the code that reads them.
	 */
	@Column(name = "longitudO", length = 25)
	public String getLongitudO() {
		return this.longitudO;
	}

	public void setLongitudO(String longitudO) {
		this.longitudO = longitudO;
	}

	@Column(name = "longitudE", length = 25)
	public String getLongitudE() {
		return this.longitudE;
	}

	public void setLongitudE(String longitudE) {
		this.longitudE = longitudE;
	}

	@Column(name = "latitudN", length = 25)
	public String getLatitudN() {
		return this.latitudN;
	}

	public void setLatitudN(String latitudN) {
		this.latitudN = latitudN;
	}

	@Column(name = "latitudS", length = 25)
	public String getLatitudS() {
		return this.latitudS;
	}

	public void setLatitudS(String latitudS) {
		this.latitudS = latitudS;
	}

	/**
	 * mappedBy makes Bloquemarcador.bloque the owning side: adding to or removing from this set
	 * alone writes nothing, because the bloque field on each Bloquemarcador decides the foreign
	 * key.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "bloque")
	public Set<Bloquemarcador> getBloquemarcadors() {
		return this.bloquemarcadors;
	}

	public void setBloquemarcadors(Set<Bloquemarcador> bloquemarcadors) {
		this.bloquemarcadors = bloquemarcadors;
	}

	/**
	 * Likewise inverse: the bloque attribute of each ContenidoPagina holds the link, and changes
	 * to this set alone are not saved.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "bloque")
	public Set<ContenidoPagina> getContenidoPaginas() {
		return this.contenidoPaginas;
	}

	public void setContenidoPaginas(Set<ContenidoPagina> contenidoPaginas) {
		this.contenidoPaginas = contenidoPaginas;
	}

}
