/*
 * JPA entity for the marcador table: a file reference and a non-null integer tamanyo, with the
 * Marcadores rows that point at it loaded eagerly. The set is the inverse side, mapped by the
 * marcador attribute of Marcadores, so that attribute sets the foreign key.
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
@Table(name = "marcador", catalog = "guiamodernista")
public class Marcador implements Serializable {

	private Integer id;
	private String fichero;
	/**
	 * Primitive int, so it defaults to 0 and never maps to null.
	 */
	private int tamanyo;
	/**
	 * Empty by default; the three-argument constructor may replace it with any set, null included.
	 */
	private Set<Marcadores> marcadoreses = new HashSet<Marcadores>(0);

	public Marcador() {
	}

	public Marcador(String fichero, int tamanyo) {
		this.fichero = fichero;
		this.tamanyo = tamanyo;
	}

	public Marcador(String fichero, int tamanyo, Set<Marcadores> marcadoreses) {
		this.fichero = fichero;
		this.tamanyo = tamanyo;
		this.marcadoreses = marcadoreses;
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
	 * Required text column of up to 65535 characters; a null fichero is rejected by the column
	 * definition.
	 */
	@Column(name = "fichero", nullable = false, length = 65535)
	public String getFichero() {
		return this.fichero;
	}

	public void setFichero(String fichero) {
		this.fichero = fichero;
	}

	@Column(name = "tamanyo", nullable = false)
	public int getTamanyo() {
		return this.tamanyo;
	}

	public void setTamanyo(int tamanyo) {
		this.tamanyo = tamanyo;
	}

	/**
	 * Editing this set alone writes nothing; set marcador on each Marcadores and save that row
	 * instead.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "marcador")
	public Set<Marcadores> getMarcadoreses() {
		return this.marcadoreses;
	}

	public void setMarcadoreses(Set<Marcadores> marcadoreses) {
		this.marcadoreses = marcadoreses;
	}

}
