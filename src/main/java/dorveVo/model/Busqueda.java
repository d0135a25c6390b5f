/*
 * Maps one row of the busqueda table: a search text plus the kind and id of the item it leads to.
 * The database assigns the id on insert, so it stays null until the row is persisted. The mapping
 * annotations sit on the getters, so the JPA provider reads and writes the row through these
 * accessors.
 */
package dorveVo.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A search entry: the texto that BusquedaDAO.findByTxtSearch matches, and the FOTO, VIMEO,
 * IFRAME or PAGINAIDIO it opens by tipoLink and idLink.
 */
@Entity
@Table(name = "busqueda", catalog = "guiamodernista")
public class Busqueda implements Serializable {

	private Integer id;
	private String texto;
	private String tipoLink;
	private Integer idLink;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "texto", length = 65535)
	public String getTexto() {
		return this.texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * Ten characters is just enough for PAGINAIDIO, the longest of the link kinds listed above.
	 */
	@Column(name = "tipoLink", length = 10)
	public String getTipoLink() {
		return this.tipoLink;
	}

	public void setTipoLink(String tipoLink) {
		this.tipoLink = tipoLink;
	}

	@Column(name = "idLink")
	public Integer getIdLink() {
		return this.idLink;
	}

	public void setIdLink(Integer idLink) {
		this.idLink = idLink;
	}

}
