package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;

/**
 * There are only two instances, because the constructor is private. A null alias means TRAILER and
 * "" means EPSILON.
 */
public final class EpsilonSymbol extends AbstractSymbol {

  /**
   * Специальный символ-ограничитель, отображаемый как $. Отличается от <i>ε</i>.
   */
  public static final EpsilonSymbol TRAILER;

  public static final String TRAILER_STRING = "$";


  /**
   * Специальный символ, обозначающий пустую строку ε.
   */
  public static final EpsilonSymbol EPSILON;

  public static final String EPSILON_STRING = "\u20ac";


  static {
    try {
      // Neither null nor "" contains a forbidden substring, so the catch is not expected to run.
      TRAILER = new EpsilonSymbol(null);
      EPSILON = new EpsilonSymbol("");
    } catch (InvalidAliasException iae) {
      throw new RuntimeException("Failed to initialize EpsilonSymbol class");
    }
  }

  /**
   * Создаёт новый экземпляр Epsilon.
   * @throws InvalidAliasException если alias недопустим для данного класса
   */
  private EpsilonSymbol(String alias) throws NullPointerException, InvalidAliasException {
    super(alias);
  }


  /**
   * Вовзвращает строковое представление.
   */
  @Override
  public String toString() throws RuntimeException {
    // The alias selects the printed form. Only the two static instances exist, so the final throw
    // is not reached.
    if (null == getAlias())       return TRAILER_STRING;
    if ("" .equals(getAlias()))   return EPSILON_STRING;
    throw new RuntimeException("Improper alias in EpsilonSymbol class");
  }

}
