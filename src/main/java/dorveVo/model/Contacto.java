/*
 * Maps one row of the contacto table holding the sender's name, email address and message. The
 * database assigns the id on insert, and the mapping annotations on the getters make the provider
 * use these accessors.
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
 * A message sent through the contact form.
 */
@Entity
@Table(name = "contacto", catalog = "guiamodernista")
public class Contacto implements Serializable {

	private Integer id;
	private String nombre;
	private String email;
	private String mensaje;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "nombre", length = 255)
	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Column(name = "email", length = 255)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The 65535 length lets the message be far longer than the name or email, which are capped at
	 * 255 characters.
	 */
	@Column(name = "mensaje", length = 65535)
	public String getMensaje() {
		return this.mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

}
