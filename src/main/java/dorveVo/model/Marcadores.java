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
 * A point on a map drawn with a Marcador image: at pixel x/y when x is set, else at its latitude
 * and longitude; a click opens the FOTO, VIMEO or PAGINAIDIO given by tipoLink and idLink.
 */
@Entity
@Table(name = "marcadores", catalog = "guiamodernista")
public class Marcadores implements Serializable {

	private Integer id;
	private Marcador marcador;
	private Integer x;
	private Integer y;
	/**
	 * Stored as strings, like the bounds of Bloque, and parsed as Double.
	 */
	private String latitud;
	private String longitud;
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

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "marcador", nullable = false)
	public Marcador getMarcador() {
		return this.marcador;
	}

	public void setMarcador(Marcador marcador) {
		this.marcador = marcador;
	}

	@Column(name = "x")
	public Integer getX() {
		return this.x;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	@Column(name = "y")
	public Integer getY() {
		return this.y;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	@Column(name = "latitud", length = 25)
	public String getLatitud() {
		return this.latitud;
	}

	public void setLatitud(String latitud) {
		this.latitud = latitud;
	}

	@Column(name = "longitud", length = 25)
	public String getLongitud() {
		return this.longitud;
	}

	public void setLongitud(String longitud) {
		this.longitud = longitud;
	}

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
