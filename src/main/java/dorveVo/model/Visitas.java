/*
 * Maps one row of the visitas table: a text line describing a request and the moment it was made.
 * DorveVoControllerTest checks that each submit writes one such row, and the database assigns the
 * id.
 */
package dorveVo.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One visit: "<TYPE> <id> , <address> , <host> , <user agent>" and when it happened.
 */
@Entity
@Table(name = "visitas", catalog = "guiamodernista")
public class Visitas implements Serializable {

	private Integer id;
	private String cadenaConexion;
	private Date fechaTiempo;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "cadenaConexion", length = 65535)
	public String getCadenaConexion() {
		return this.cadenaConexion;
	}

	public void setCadenaConexion(String cadenaConexion) {
		this.cadenaConexion = cadenaConexion;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day in the column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "fechaTiempo")
	public Date getFechaTiempo() {
		return this.fechaTiempo;
	}

	public void setFechaTiempo(Date fechaTiempo) {
		this.fechaTiempo = fechaTiempo;
	}

}
