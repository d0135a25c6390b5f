/*
 * Lookup row that names a block's layout. The database generates the id, and the name is required
 * and limited to 50 characters.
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
 * How a Bloque is drawn: TITULO, DESCRIPCION, CUADRADOGRANDE, MAPA, CUADRADOPEQUE, VERTICAL or
 * HORIZONTAL.
 */
@Entity
@Table(name = "formato", catalog = "guiamodernista")
public class Formato implements Serializable {

	private Integer id;
	private String formato;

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
	 * Not nullable, so inserting a Formato without a name fails.
	 */
	@Column(name = "formato", nullable = false, length = 50)
	public String getFormato() {
		return this.formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

}
