/*
 * Holds SEPARATOR, a three-colon string kept as a shared delimiter constant.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

public class Constant {
	public static final String SEPARATOR = ":::";
}
