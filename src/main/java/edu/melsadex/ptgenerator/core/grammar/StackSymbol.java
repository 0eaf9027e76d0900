/*
 * Builds the symbols kept on a parser stack. Each is a grammar symbol's alias plus up to two
 * optional integer tags, printed as alias, alias_tag or alias_tag_extraTag. There is also a single
 * bottom marker with no alias and no tags, printed as "#". The factory methods build stack symbols
 * from grammar symbols and rethrow the alias exception unchecked. toNSymbol and toTSymbol go back
 * to a grammar symbol by alias alone and drop the tags. Equality, hashing and ordering extend the
 * base alias rules with both tags, so the same alias with different tags gives distinct symbols.
 */
package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;

public class StackSymbol extends AbstractSymbol {

  public static final StackSymbol STACK_BOTTOM;

  public static final String STACK_BOTTOM_STRING = "#";


  static {
    try {
      // The bottom marker comes from the private no-argument constructor and is the only instance
      // with a null alias, because the public constructors reject null.
      STACK_BOTTOM = new StackSymbol();
    } catch (InvalidAliasException iae) {
      throw new RuntimeException("Failed to initialize StackSymbol class");
    }
  }


  public static StackSymbol createStackSymbol(GramSymbol s) {
    try {
      return new StackSymbol(s.getAlias());
    } catch (InvalidAliasException iae) {
      // The alias comes from a GramSymbol, which already passed the same forbidden-substring
      // check, so the checked exception is turned into an unchecked one.
      throw new RuntimeException("Encountered an invalid alias. This should not have happened (internal bug)");
    }
  }

  /**
   * @param s символ грамматики, по которому будет построен магазинный символ, не равный STACK_BOTTOM или EPSILON
   * @param tag целое число, по которому происходит нумерация состояний грамматики
   * @return магазинный символ s_tag
   */
  public static StackSymbol createStackSymbol(GramSymbol s, int tag) {
    try {
      return new StackSymbol(s.getAlias(), tag);
    } catch (InvalidAliasException iae) {
      throw new RuntimeException("Encountered an invalid alias. This should not have happened (internal bug)");
    }
  }

  /**
   * @param s символ грамматики, по которому будет построен магазинный символ, не равный STACK_BOTTOM или EPSILON
   * @param tag целое число, по которому происходит нумерация состояний грамматики
   * @param extraTag дополнительный номер
   * @return магазинный символ s_tag_extraTag
   */
  public static StackSymbol createStackSymbol(GramSymbol s, int tag, int extraTag) {
    try {
      return new StackSymbol(s.getAlias(), tag, extraTag);
    } catch (InvalidAliasException iae) {
      throw new RuntimeException("Encountered an invalid alias. This should not have happened (internal bug)");
    }
  }



  /**
   * Null means no tag; a value such as 3 prints as alias_3.
   */
  private final Integer tag;

  private final Integer extraTag;


  /**
   * Создает символ для нижней отметки стека.
   */
  private StackSymbol() throws InvalidAliasException {
    super(null);
    this.tag = null;
    this.extraTag = null;
  }


  /**
   * @param tag номер
   */
  public StackSymbol(String alias, int tag)
                      throws InvalidAliasException, NullPointerException, IllegalArgumentException {
    super(alias);

    // super(alias) runs first and lets a null alias through its substring check, so null and empty
    // aliases are rejected here instead.
    if (alias == null)      throw new NullPointerException();
    if ("".equals(alias))   throw new IllegalArgumentException();

    this.tag = tag;
    this.extraTag = null;
  }


  /**
   * @param tag номер
   * @param extraTag номер
   */
  public StackSymbol(String alias, int tag, int extraTag)
                      throws InvalidAliasException, NullPointerException, IllegalArgumentException {
    super(alias);

    if (alias == null)      throw new NullPointerException();
    if ("".equals(alias))   throw new IllegalArgumentException();

    this.tag = tag;
    this.extraTag = extraTag;
  }


  public StackSymbol(String alias) throws InvalidAliasException, NullPointerException, IllegalArgumentException {
    super(alias);

    if (alias == null)      throw new NullPointerException();
    if ("".equals(alias))   throw new IllegalArgumentException();

    this.tag = null;
    this.extraTag = null;
  }


  public Integer getTag() {
    return tag;
  }

  public Integer getExtraTag() {
    return extraTag;
  }


  /**
   * The tags are dropped, so A_2 becomes nonterminal A; the bottom marker has a null alias, so the
   * GramSymbol constructor throws NullPointerException.
   */
  public NGramSymbol toNSymbol() {
    try {
      return new NGramSymbol(this.getAlias());
    } catch (InvalidAliasException sae) {
      throw new RuntimeException("Encountered an invalid alias. This should not have happened (internal bug)");
    }
  }

  public TGramSymbol toTSymbol() {
    try {
      return new TGramSymbol(this.getAlias());
    } catch (InvalidAliasException sae) {
      throw new RuntimeException("Encountered an invalid alias. This should not have happened (internal bug)");
    }
  }


  /**
   * Compares aliases only and ignores tags, so A_1 and A_2 match; o can be any symbol kind.
   */
  public boolean sameAlias(AbstractSymbol o) {
    if (this.getAlias() == null) return o.getAlias() == null;
    return this.getAlias().equals(o.getAlias());
  }


  /**
   * Возвращает строковое представление.
   */
  @Override
  public String toString() {
    // Only the bottom marker has both null. Any other symbol prints its alias, then each tag that
    // is present; for example alias A, tag 2, extraTag 5 prints A_2_5.
    if (getAlias() == null && tag == null)
      return STACK_BOTTOM_STRING;

    StringBuilder buffer = new StringBuilder(getAlias());
    if(tag != null) {
      buffer.append("_").append(tag);
    }
    if(extraTag != null) {
      buffer.append("_").append(extraTag);
    }
    return buffer.toString();
  }


  @Override
  public boolean equals (Object o) {
    if (this == o) return true;
    if (!(o instanceof StackSymbol)) return false;
    // The base check compares aliases; both tags must then match too, with null equal only to
    // null.
    if (!super.equals(o)) return false;

    final StackSymbol that = (StackSymbol) o;

    if (extraTag != null ? !extraTag.equals(that.extraTag) : that.extraTag != null) return false;
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;

    return true;
  }

  @Override
  public int hashCode () {
    int result = super.hashCode();
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (extraTag != null ? extraTag.hashCode() : 0);
    return result;
  }

  @Override
  public int compareTo(AbstractSymbol o) throws NullPointerException {
    if (o == null) throw new NullPointerException();
    if (this == o) return 0;

    // The alias decides first. When two stack symbols tie on it, a missing tag sorts before a
    // present one, then tags compare numerically, then extraTag follows the same rule, so A < A_1
    // < A_1_0 < A_2. Against a non-stack symbol only the alias counts.
    int baseCompare = super.compareTo(o);
    if ((o instanceof StackSymbol) && baseCompare == 0) {
      StackSymbol that = (StackSymbol) o;

      if ((this.tag == null) ^ (that.tag == null)) {
        return this.tag == null ? -1 : 1;
      } else if (this.tag != null) {
        int compTag = this.tag.compareTo(that.tag);
        if (compTag != 0) return compTag;
      }

      if ((this.extraTag == null) ^ (that.extraTag == null)) {
        return this.extraTag == null ? -1 : 1;
      } else if (this.extraTag == null) {
        return 0;
      }

      return this.extraTag.compareTo(that.extraTag);
    }


    return baseCompare;
  }

}
