/*
 * Holds one immutable production left -> right, whose right side is a list of grammar symbols; an
 * empty right side stands for an epsilon rule. The constructor and getRight both copy the list, so
 * callers can edit what they pass in or get back without changing the rule. Equality and hashing
 * use the left symbol and the right sequence in order.
 */
package edu.melsadex.ptgenerator.core.grammar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CFRule implements Serializable {

  private final NGramSymbol left;

  private final List<GramSymbol> right;


  public NGramSymbol getLeft() {
    return left;
  }

  public List<GramSymbol> getRight() {
    return new ArrayList<GramSymbol>(right);
  }

  public boolean isEpsilon() {
    return right.isEmpty();
  }


  public boolean containsSymbol(GramSymbol symbol) throws NullPointerException {

    if (symbol == null) throw new NullPointerException();

    // A symbol counts if it is the left side or appears anywhere on the right side.
    return (left.equals(symbol) || right.contains(symbol));
  }


  /**
   * Создаёт правило грамматики <left> -> <right> в общем случае.
   * Если правая часть пустая, то правило эквавалентно <left> -> ε.
   * Правая часть копируется.
   * @throws IllegalArgumentException если <right> содержит null
   */
  public CFRule(NGramSymbol left, List<GramSymbol> right) throws IllegalArgumentException, NullPointerException {
    if (left == null || right == null) throw new NullPointerException("Null arguments are not allowed.");

    if (right.contains(null)) throw  new IllegalArgumentException("Argument 'right' cannot contain null");

    this.left = left;
    this.right = new ArrayList<GramSymbol>(right);
  }


  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer(left.toString());
    buffer.append(" ->");
    for (GramSymbol gramSymbol : right) {
      buffer.append(" ");
      buffer.append(gramSymbol.toString());
    }
    // Epsilon is only printed, never stored, so an empty rule for S prints as "S ->", a space,
    // then EPSILON's printed form.
    if (right.isEmpty()) {
      buffer.append(" ");
      buffer.append(EpsilonSymbol.EPSILON);
    }
    return buffer.toString();
  }


  @Override
  public boolean equals (Object o) {
    if (this == o) return true;
    if (!(o instanceof CFRule)) return false;

    final CFRule cfRule = (CFRule) o;


    // Order on the right side matters: A -> b c and A -> c b are different rules with different
    // hash codes.
    return left.equals(cfRule.left) && right.equals(cfRule.right);
  }

  @Override
  public int hashCode() {
    int result = left.hashCode();
    result = 31 * result + right.hashCode();
    return result;
  }
}
