/*
 * Empty package-private class with no members or behavior.
 */
package org.prilarex.model;

class VModelPlaceholder {
}
