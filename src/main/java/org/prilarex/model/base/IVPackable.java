package org.prilarex.model.base;

/**
 * A boxed primitive that serializers write as text: the postfix form for FAST_JSON (42L), the
 * prefix form for STANDARD_JSON (base_l_42).
 */
public interface IVPackable {

	String toPostfixFormatString();

	String toPrefixFormatString();
}
