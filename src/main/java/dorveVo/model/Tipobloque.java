/*
 * Lookup row that names a block's kind; the required tipo string decides, for example, whether a
 * block is wrapped in blockContent. The database generates the id on insert.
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
 * The kind of a Bloque; INFOGRAFIA blocks are drawn without the blockContent wrapper.
 */
@Entity
@Table(name = "tipobloque", catalog = "guiamodernista")
public class Tipobloque implements Serializable {

	private Integer id;
	private String tipo;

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
	 * Required and capped at 50 characters.
	 */
	@Column(name = "tipo", nullable = false, length = 50)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
