/*
 * JPA entity for the imagenfondo table: a background image URL, optionally tied to one
 * Paginaidioma through column idPaginaIdioma, which is loaded eagerly with it.
 */
package dorveVo.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "imagenfondo", catalog = "guiamodernista")
public class Imagenfondo implements Serializable {

	private Integer id;
	private Paginaidioma paginaidioma;
	private String urlImagenFondo;

	public Imagenfondo() {
	}

	/**
	 * Leaves paginaidioma null, which the nullable join column allows; the URL is the only
	 * required value.
	 */
	public Imagenfondo(String urlImagenFondo) {
		this.urlImagenFondo = urlImagenFondo;
	}

	public Imagenfondo(Paginaidioma paginaidioma, String urlImagenFondo) {
		this.paginaidioma = paginaidioma;
		this.urlImagenFondo = urlImagenFondo;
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
	 * With no nullable flag the join column accepts null, so an image need not belong to any page.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPaginaIdioma")
	public Paginaidioma getPaginaidioma() {
		return this.paginaidioma;
	}

	public void setPaginaidioma(Paginaidioma paginaidioma) {
		this.paginaidioma = paginaidioma;
	}

	/**
	 * Non-null column of up to 65535 characters; the URL is kept as given, with no check of its
	 * form.
	 */
	@Column(name = "urlImagenFondo", nullable = false, length = 65535)
	public String getUrlImagenFondo() {
		return this.urlImagenFondo;
	}

	public void setUrlImagenFondo(String urlImagenFondo) {
		this.urlImagenFondo = urlImagenFondo;
	}

}
