package dorveVo.comparators;

import dorveVo.model.ContenidoPagina;

import java.util.Comparator;

/**
 * Orders a page's contents by ascending orden.
 */
public class OrdenarContenidoPorOrden implements Comparator<ContenidoPagina> {

	public int compare(ContenidoPagina c1, ContenidoPagina c2) {
		return Integer.compare(c1.getOrden(), c2.getOrden());
	}

}
