/*
 * Serialization formats; STANDARD_JSON writes packed values in prefix form and FAST_JSON in
 * postfix form.
 */
package org.prilarex.model.serialize;

public enum EVSerializeFormat {
	STANDARD_JSON,
	FAST_JSON
}
