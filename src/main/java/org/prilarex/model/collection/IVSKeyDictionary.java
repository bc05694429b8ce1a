/*
 * Contract for string-keyed collections, adding nothing to the base collection contract.
 */
package org.prilarex.model.collection;

public interface IVSKeyDictionary extends IVCollection {
}
