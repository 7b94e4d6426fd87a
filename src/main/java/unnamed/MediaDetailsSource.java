/*
 * Joins DetailsLoader and DetailsSource into one type and adds no members of its own.
 */
package unnamed;

public interface MediaDetailsSource extends DetailsLoader, DetailsSource {
}
