/*
 * JPA entity for the media table: a stored file with a type label, breadcrumb and body text, and
 * an integer formato. MediaDAO.findFotos selects rows whose tipo is exactly FOTO, so the value
 * kept in tipo decides which rows it returns. Its Bloque set is the inverse of Bloque.media,
 * stored in column idImagenFondo, and is loaded eagerly; since Bloque also loads its Media
 * eagerly, fetching either side brings in the other.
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

@Entity
@Table(name = "media", catalog = "guiamodernista")
public class Media implements Serializable {

	private Integer id;
	private String tipo;
	private String fichero;
	private String textoBreadCrumb;
	private String texto;
	private Integer formato;
	private Set<Bloque> bloques = new HashSet<Bloque>(0);

	public Media() {
	}

	/**
	 * Sets only fichero, the one column declared non-null apart from the generated id.
	 */
	public Media(String fichero) {
		this.fichero = fichero;
	}

	public Media(String tipo, String fichero, String textoBreadCrumb,
			String texto, Integer formato, Set<Bloque> bloques) {
		this.tipo = tipo;
		this.fichero = fichero;
		this.textoBreadCrumb = textoBreadCrumb;
		this.texto = texto;
		this.formato = formato;
		this.bloques = bloques;
	}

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
	 * Up to 50 characters; findFotos compares it with the literal FOTO.
	 */
	@Column(name = "tipo", length = 50)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "fichero", nullable = false, length = 65535)
	public String getFichero() {
		return this.fichero;
	}

	public void setFichero(String fichero) {
		this.fichero = fichero;
	}

	@Column(name = "textoBreadCrumb", length = 65535)
	public String getTextoBreadCrumb() {
		return this.textoBreadCrumb;
	}

	public void setTextoBreadCrumb(String textoBreadCrumb) {
		this.textoBreadCrumb = textoBreadCrumb;
	}

	@Column(name = "texto", length = 65535)
	public String getTexto() {
		return this.texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * A plain nullable Integer, unlike Bloque, whose formato is an association to Formato.
	 */
	@Column(name = "formato")
	public Integer getFormato() {
		return this.formato;
	}

	public void setFormato(Integer formato) {
		this.formato = formato;
	}

	/**
	 * Changing Bloque.media and saving that block, not editing this set, is what updates
	 * idImagenFondo.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "media")
	public Set<Bloque> getBloques() {
		return this.bloques;
	}

	public void setBloques(Set<Bloque> bloques) {
		this.bloques = bloques;
	}

}
