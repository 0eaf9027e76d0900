/*
 * Terminal grammar symbol, with its parent's alias rules and no state of its own.
 */
package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;

public final class TGramSymbol extends GramSymbol {
  public TGramSymbol(String alias) throws NullPointerException, IllegalArgumentException, InvalidAliasException {
    super(alias);
  }
}
