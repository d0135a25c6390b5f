package dorveVo.model;

import java.io.Serializable;

/**
 * One item of the breadcrumb trail: its 1-based position, its type (PAGINAIDIO, FOTO, VIMEO,
 * IFRAME) and the id it opens.
 */
public class BreadCrumbUrl implements Serializable {

	private int item;
	private String tipus;
	private String id;

	public int getItem() {
		return this.item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public String getTipus() {
		return this.tipus;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
