/*
 * Base of the grammar and stack symbols: a symbol is identified only by its alias string, which
 * drives equality, hashing, ordering and printing. The constructor rejects any alias that
 * contains, ignoring case, one of the printed forms of the special symbols. A null alias skips
 * that check, which is how the special trailer and stack-bottom symbols are built. Ordering puts a
 * null alias before any non-null one, and subclasses refine the comparison only when aliases tie.
 */
package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractSymbol implements Comparable<AbstractSymbol>, Serializable {

  /**
   * The printed forms of the special symbols, so no alias can contain one of them.
   */
  public static final Set<String> FORBIDDEN_SUBSTR = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
      EpsilonSymbol.EPSILON_STRING, EpsilonSymbol.TRAILER_STRING, StackSymbol.STACK_BOTTOM_STRING)));


  private final String alias;

  public String getAlias() {
    return alias;
  }


  public AbstractSymbol(String alias) throws InvalidAliasException {
    if (alias != null) {
      for (String substr : AbstractSymbol.FORBIDDEN_SUBSTR) {
        // Both sides are lowercased, so the check ignores case; for example "a$b" is rejected
        // because it contains the trailer's printed form.
        if (alias.toLowerCase().contains(substr.toLowerCase()))
          throw new InvalidAliasException("Invalid substring: <" + substr + ">");
      }
    }
    this.alias = alias;
  }


  @Override
  public boolean equals (Object o) {
    if (this == o) return true;
    if (!(o instanceof AbstractSymbol)) return false;

    final AbstractSymbol that = (AbstractSymbol) o;

    // Only the alias is compared, not the runtime class, so instances of two different subclasses
    // with the same alias are equal here.
    return alias != null ? alias.equals(that.alias) : that.alias == null;
  }

  @Override
  public int hashCode () {
    return alias != null ? alias.hashCode() : 0;
  }


  @Override
  public String toString() {
    return alias;
  }


  @Override
  public int compareTo(AbstractSymbol that) throws NullPointerException {
    if (that == null) throw new NullPointerException();

    if (this == that) return 0;

    // Two null aliases tie at 0, and a null alias sorts before any non-null one; otherwise plain
    // String ordering applies.
    if (this.alias != null && that.alias != null) {
      return this.alias.compareTo(that.alias);
    } else if (this.alias == null && that.alias == null) {
      return 0;
    } else if (this.alias == null) {
      return -1;
    } else {    // this.alias != null
      return 1;
    }
  }

}
