/*
 * JPA entity that links one Bloque to one Marcadores and stores two integer adjustments in the
 * bloquemarcador table. Both foreign keys are non-null and loaded eagerly, and this class owns the
 * relation that Bloque.getBloquemarcadors maps by its bloque attribute.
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
@Table(name = "bloquemarcador", catalog = "guiamodernista")
public class Bloquemarcador implements Serializable {

	private Integer id;
	private Marcadores marcadores;
	private Bloque bloque;
	/**
	 * Primitive ints, so a new instance holds 0 for both and the columns, declared non-null, never
	 * get a null.
	 */
	private int ajusteX;
	private int ajusteY;

	public Bloquemarcador() {
	}

	public Bloquemarcador(Marcadores marcadores, Bloque bloque, int ajusteX,
			int ajusteY) {
		this.marcadores = marcadores;
		this.bloque = bloque;
		this.ajusteX = ajusteX;
		this.ajusteY = ajusteY;
	}

	/**
	 * The database assigns id on insert; until then it is null.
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

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "marcador", nullable = false)
	public Marcadores getMarcadores() {
		return this.marcadores;
	}

	public void setMarcadores(Marcadores marcadores) {
		this.marcadores = marcadores;
	}

	/**
	 * Setting this field and saving, not editing Bloque's set, is what moves the link to another
	 * block.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "bloque", nullable = false)
	public Bloque getBloque() {
		return this.bloque;
	}

	public void setBloque(Bloque bloque) {
		this.bloque = bloque;
	}

	@Column(name = "ajusteX", nullable = false)
	public int getAjusteX() {
		return this.ajusteX;
	}

	public void setAjusteX(int ajusteX) {
		this.ajusteX = ajusteX;
	}

	@Column(name = "ajusteY", nullable = false)
	public int getAjusteY() {
		return this.ajusteY;
	}

	public void setAjusteY(int ajusteY) {
		this.ajusteY = ajusteY;
	}

}
