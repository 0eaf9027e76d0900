package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;

/**
 * Класс символов, из которых состоит грамматика, за исключением пустых символов (EpsilonSymbol)
 * <p>
 * В содержимом дочерних классов и классах-обёртках дочерних классов надо в ручную реализовать переопределения
 * {@link #equals(Object)}, {@link #hashCode()}, {@link #compareTo(AbstractSymbol)}.
 */
public abstract class GramSymbol extends AbstractSymbol {
  /**
   * The superclass runs the forbidden-substring check first. Rejecting null and "" here means no
   * grammar symbol shares an alias with an EpsilonSymbol.
   */
  protected GramSymbol(String alias) throws NullPointerException, IllegalArgumentException, InvalidAliasException {
    super(alias);

    if (alias == null)      throw new NullPointerException("GramSymbol cannot have null alias");
    if ("".equals(alias))   throw new IllegalArgumentException("GramSymbol cannot have \"\" alias");
  }
}
