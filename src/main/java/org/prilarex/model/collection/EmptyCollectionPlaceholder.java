/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.prilarex.model.collection;

class EmptyCollectionPlaceholder {
	
}
