/*
 * Joins a page to a block and gives that block's position on the page. Both references are
 * required and fetched eagerly, so loading a page through its contents also loads every block.
 * Paginaidioma keeps these rows in a HashSet with no order, so a comparator such as
 * OrdenarContenidoPorOrden must sort them before the blocks are shown.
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

/**
 * Places a Bloque on a Paginaidioma; the page shows its blocks by ascending orden.
 */
@Entity
@Table(name = "contenidopagina", catalog = "guiamodernista")
public class ContenidoPagina implements Serializable {

	private Integer id;
	private Paginaidioma paginaidioma;
	private Bloque bloque;
	/**
	 * A primitive int to match the not-null column, so a row whose position is never set is stored
	 * as 0. Two rows with the same orden compare as equal.
	 */
	private int orden;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPaginaIdioma", nullable = false)
	public Paginaidioma getPaginaidioma() {
		return this.paginaidioma;
	}

	public void setPaginaidioma(Paginaidioma paginaidioma) {
		this.paginaidioma = paginaidioma;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idBloque", nullable = false)
	public Bloque getBloque() {
		return this.bloque;
	}

	public void setBloque(Bloque bloque) {
		this.bloque = bloque;
	}

	@Column(name = "orden", nullable = false)
	public int getOrden() {
		return this.orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

}
