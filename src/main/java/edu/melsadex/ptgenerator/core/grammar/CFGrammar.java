package edu.melsadex.ptgenerator.core.grammar;

import edu.melsadex.ptgenerator.core.exceptions.SymbolRemoveConflictException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds a nonterminal set and a terminal set, which are kept disjoint by alias, plus a start
 * symbol and an ordered list of rules without duplicates.
 */
public class CFGrammar implements Serializable {

  private Set<NGramSymbol> nSymbols;

  private Set<TGramSymbol> tSymbols;

  private NGramSymbol startSymbol;

  private List<CFRule> rules;

  /**
   * Создаёт пустую грамматику
   */
  public CFGrammar() {
    nSymbols = new TreeSet<NGramSymbol>();    // позволяет исключить повторяющиеся символы
    tSymbols = new TreeSet<TGramSymbol>();
    startSymbol = null;
    rules = new ArrayList<CFRule>();
  }

  /**
   * Создаёт грамматику, являющуюся копией аругмента grammar
   */
  public CFGrammar(CFGrammar grammar) {
    // The containers are new, but symbols and rules are shared; both have final fields, and CFRule
    // hands out copies of its right side.
    this.nSymbols = new TreeSet<NGramSymbol>(grammar.nSymbols);
    this.tSymbols = new TreeSet<TGramSymbol>(grammar.tSymbols);
    this.startSymbol = grammar.startSymbol;
    this.rules = new ArrayList<CFRule>(grammar.rules);
  }


  /**
   * Возвращает неизменяемое множество нетерминальных символов
   */
  public Set<NGramSymbol> getnSymbols() {
    // The returned view is read-only but still shows later changes to this grammar.
    return Collections.unmodifiableSet(nSymbols);
  }

  /**
   * Возвращает неизменяемое множество терминальных символов
   */
  public Set<TGramSymbol> gettSymbols() {
    return Collections.unmodifiableSet(tSymbols);
  }

  /**
   * Возвращает стартовый символ, либо null, если таковой отсутствует
   */
  public NGramSymbol getStartSymbol() {
    return startSymbol;
  }

  /**
   * Возвращает список правил
   */
  public List<CFRule> getRules() {
    return Collections.unmodifiableList(rules);
  }


  /**
   * Добавляет нетерминальный символ.
   * <p>
   * @return true при успешном добавлении символа, false, если такой символ уже существует
   * @throws NullPointerException если аргумент равен null
   * @throws IllegalArgumentException если в множестве терминальных символов уже имеется такой символ
   */
  public boolean addNGramSymbol(NGramSymbol symbol) throws NullPointerException, IllegalArgumentException {
    if (symbol == null) throw new NullPointerException();

    // The TreeSet compares by alias, so this finds a terminal with the same alias even though the
    // argument is an NGramSymbol.
    if (tSymbols.contains(symbol)) throw new IllegalArgumentException();

    return nSymbols.add(symbol);
  }

  /**
   * Удаляет нетерминальный символ.
   * <p>
   * @return true при успешном удалении, false, если такого символа нет в наборе нетерминальных символов
   * @throws SymbolRemoveConflictException если в грамматике есть правила, содержащие данный символ
   */
  public boolean removeNGramSymbol(NGramSymbol symbol) throws SymbolRemoveConflictException {
    // A null or unknown symbol returns false instead of throwing.
    if (symbol == null || !nSymbols.contains(symbol)) return false;

    // Every conflicting rule is collected with its index before anything is thrown, so the caller
    // sees all conflicts at once.
    SymbolRemoveConflictException exception = new SymbolRemoveConflictException();
    exception.setSymbol(symbol);


    for (int i = 0; i < rules.size();  i++) {
      CFRule curRule = rules.get(i);
      if (curRule.getLeft().equals(symbol)
          || curRule.getRight().contains(symbol)) exception.addCFRule(curRule, i);
    }

    if (!exception.getConflictRules().isEmpty() || !exception.getConflictRuleNums().isEmpty())
      throw exception;

    // The start symbol is cleared only after no rule refers to the symbol.
    if (symbol.equals(this.startSymbol)) this.startSymbol = null;
    nSymbols.remove(symbol);

    return true;
  }

  /**
   * Заменяет все вхождения нетерминального символа {@param oldSymbol} на нетерминальный символ
   * {@param newSymbol}.
   * <p>
   * <i>Замечание</i>: отличается от последовательного вызова {@link #removeNGramSymbol(NGramSymbol)} и
   * {@link #addNGramSymbol(NGramSymbol)} тем, что замена производится по всем правилам.
   * @throws NullPointerException если хотя бы один аргумент равен null
   * @throws IllegalArgumentException если такого нетерминального символа нет, либо если {@param newSymbol}
   * уже существует в множестве нетерминальных символов
   */
  public void replaceNGramSymbol(NGramSymbol oldSymbol, NGramSymbol newSymbol)
                                throws NullPointerException, IllegalArgumentException {

    if (oldSymbol == null || newSymbol == null) throw new NullPointerException();

    // These checks come before the equality shortcut, so an unknown oldSymbol throws even when it
    // equals newSymbol.
    if (!nSymbols.contains(oldSymbol) || tSymbols.contains(newSymbol)) throw new IllegalArgumentException();

    if (oldSymbol.equals(newSymbol)) return;

    // newSymbol must be new to the grammar. Renaming therefore maps rules one-to-one and cannot
    // make two rules equal.
    if (nSymbols.contains(newSymbol)) throw new IllegalArgumentException();


    nSymbols.remove(oldSymbol);
    nSymbols.add(newSymbol);

    if (oldSymbol.equals(startSymbol)) startSymbol = newSymbol;


    for (int i = 0; i < rules.size(); i++) {
      CFRule curRule = rules.get(i);
      NGramSymbol left = curRule.getLeft();
      // getRight returns a copy. replaceAll below does not change the stored rule, so the rule is
      // rebuilt and set back.
      List<GramSymbol> right = curRule.getRight();

      if (oldSymbol.equals(left)) left = newSymbol;

      // The rule is rebuilt when the right side changed or when the original left side was the old
      // symbol.
      if (Collections.replaceAll(right, oldSymbol, newSymbol) || oldSymbol.equals(curRule.getLeft())) {
        rules.set(i, new CFRule(left, right));
      }
    }


  }


  /**
   * Добавляет терминальный символ {@param symbol} в множество терминальных символов.
   * <p>
   * @return true, если добавление успешно прошло, false, если такой терминальный символ уже есть
   * @throws NullPointerException если {@param symbol} равен null
   * @throws IllegalArgumentException если такой символ есть в множестве нетерминальных символов
   */
  public boolean addTGramSymbol(TGramSymbol symbol) throws NullPointerException, IllegalArgumentException {
    if (symbol == null) throw new NullPointerException();

    if (nSymbols.contains(symbol)) throw new IllegalArgumentException();

    // False means a terminal with this alias is already present.
    return tSymbols.add(symbol);
  }

  /**
   * Удаляет терминальный символ {@param symbol} из грамматики
   * <p>
   * @return true, если удаление успешно прошло, false, если такого терминального символа не было
   * @throws SymbolRemoveConflictException если данный терминальный символ содержится в одном или более правил грамматики
   */
  public boolean removeTGramSymbol(TGramSymbol symbol) throws SymbolRemoveConflictException {
    if (symbol == null || !tSymbols.contains(symbol)) return false;

    SymbolRemoveConflictException exception = new SymbolRemoveConflictException();
    exception.setSymbol(symbol);

    for (int i = 0; i < rules.size(); i++) {
      CFRule curRule = rules.get(i);
      // Terminals can appear only on right sides, so left sides are not checked.
      if (curRule.getRight().contains(symbol)) exception.addCFRule(curRule, i);
    }

    if (!exception.getConflictRules().isEmpty() || !exception.getConflictRuleNums().isEmpty())
      throw exception;

    tSymbols.remove(symbol);

    return true;
  }

  /**
   * Заменяет все вхождения терминального символа {@param oldSymbol} на терминальный символ
   * {@param newSymbol}.
   * <p>
   * <i>Замечание</i>: отличается от последовательного вызова {@link #removeTGramSymbol(TGramSymbol)} и
   * {@link #addTGramSymbol(TGramSymbol)} тем, что замена производится по всем правилам.
   * @throws NullPointerException если хотя бы один аргумент равен null
   * @throws IllegalArgumentException если такого терминального символа нет, либо если {@param newSymbol}
   * уже существует в множестве терминальных символов
   */
  public void replaceTGramSymbol(TGramSymbol oldSymbol, TGramSymbol newSymbol)
                                            throws NullPointerException, IllegalArgumentException {

    if (oldSymbol == null || newSymbol == null) throw new NullPointerException();

    // newSymbol must not be a nonterminal. Otherwise the two sets would overlap after the rename.
    if (!tSymbols.contains(oldSymbol) || nSymbols.contains(newSymbol)) throw new IllegalArgumentException();

    if (oldSymbol.equals(newSymbol)) return;

    if (tSymbols.contains(newSymbol)) throw new IllegalArgumentException();


    this.tSymbols.remove(oldSymbol);
    this.tSymbols.add(newSymbol);

    for (int i = 0; i < rules.size(); i++) {
      CFRule curRule = rules.get(i);
      List<GramSymbol> right = curRule.getRight();
      // replaceAll returns true only if at least one element was replaced. Untouched rules keep
      // their instance.
      if (Collections.replaceAll(right, oldSymbol, newSymbol)) {
        rules.set(i, new CFRule(curRule.getLeft(), right));
      }
    }

  }


  /**
   * Устанавливает стартовый символ грамматики {@param symbol}.
   * <p>
   * @throws NullPointerException если {@param symbol} равен null
   * @throws IllegalArgumentException если в грамматике нет такого нетерминального символа
   */
  public void setStartSymbol(NGramSymbol symbol) throws NullPointerException, IllegalArgumentException {
    if (symbol == null) throw new NullPointerException();

    // The start symbol must already be in the nonterminal set.
    if (!nSymbols.contains(symbol)) throw new IllegalArgumentException();

    startSymbol = symbol;
  }


  /**
   * Добавляет правило грамматики.
   * <p>
   * @throws NullPointerException если хотя бы один аргумент (или один из элементов {@link CFRule#right}) равен null
   * @throws IllegalArgumentException если {@param rule} нельзя добавить в грамматику по следующим причинам:<br>
   * <ul>
   *  <li> левая часть правила не является нетерминальным символом, присутствующим в грамматики</li>
   *  <li> правая часть правила содержит хотя бы один символ, отсутствующий во множествах нетерминальных и
   *  терминальных символов данной грамматики.</li>
   * </ul>
   */
  public void addCFRule(CFRule rule) throws NullPointerException, IllegalArgumentException {
    if (rule == null) throw new NullPointerException();

    if (!isValidRule(rule)) throw new IllegalArgumentException();

    // An equal rule already in the list is ignored silently, and the caller gets no result telling
    // it so.
    if (!rules.contains(rule)) rules.add(rule);
  }

  /**
   * Добавляет правило грамматики в список правил на место с номером {@param index}.
   * <p>
   * @throws NullPointerException если хотя бы один аргумент (или один из элементов {@link CFRule#right}) равен null
   * @throws IllegalArgumentException если {@param rule} нельзя добавить в грамматику по следующим причинам:<br>
   * <ul>
   *  <li> левая часть правила не является нетерминальным символом, присутствующим в грамматики</li>
   *  <li> правая часть правила содержит хотя бы один символ, отсутствующий во множествах нетерминальных и
   *  терминальных символов данной грамматики.</li>
   * </ul>
   * @throws IndexOutOfBoundsException если индекс {@param index} недопустим для добавления в список
   */
  public void addCFRule(CFRule rule, int index)
                                  throws NullPointerException, IllegalArgumentException, IndexOutOfBoundsException {
    if (rule == null) throw new NullPointerException();

    if (!isValidRule(rule)) throw new IllegalArgumentException();

    // index == rules.size() is allowed and appends. Rule validity is checked first, so a bad rule
    // with a bad index throws IllegalArgumentException.
    if (index < 0 || index > rules.size()) throw new IndexOutOfBoundsException();

    // A duplicate rule is ignored here as well; the index is then unused.
    if (!rules.contains(rule)) rules.add(index, rule);
  }


  /**
   * Удаляет правило грамматики номер {@param index}.
   * <p>
   * @return удалённое правило
   * @throws IndexOutOfBoundsException если {@param index} находится в недопустимом диапазоне для списка правил
   */
  public CFRule removeCFRule(int index) throws IndexOutOfBoundsException {
    return rules.remove(index);
  }

  /**
   * Удаляет правило грамматики {@param rule}.
   * <p>
   * @return i>=0, если правило есть в грамматике и удаление успешно прошло; или i<0 — отрицательное
   * число, указывающее на то, что правила не было
   */
  public int removeCFRule(CFRule rule) {
    // Matches by CFRule.equals, meaning the same left side and the same right side in order.
    // Returns -1 when the rule is absent.
    int index = rules.indexOf(rule);
    if (index >= 0) rules.remove(index);
    return index;
  }



  /**
   * Проверяет валидность текущей грамматики. Грамматика считается валидной, если:
   * <ul>
   *  <li> наборы нетерминальных и терминальных символов данной грамматики не пересекаются </li>
   *  <li> в наборе правил грамматики присутствуют только символы из нетерминальных и терминальных
   *   наборов грамматики </li>
   *  <li> присутствует стартовый символ </li>
   *  <li> существует хотя бы одно правило с левой частью {@link #startSymbol} </li>
   *  <li> набор правил не пустой </li>
   * </ul>
   * <p>
   * @return true, если грамматика валидна, иначе false
   */
  public boolean isValid() {
    // This check must come first, because startSymbol.equals is called in the loop below.
    if (this.startSymbol == null) return false;

    if (!Collections.disjoint(this.nSymbols, this.tSymbols)) return false;

    if (rules.isEmpty()) return false;


    // The HashSet uses the alias-based hashCode and equals. Once the sets are known to be
    // disjoint, a symbol's kind does not affect lookups here.
    Set<GramSymbol> allSymbols = new HashSet<GramSymbol>(this.nSymbols);
    allSymbols.addAll(this.tSymbols);

    boolean includesStartRule = false;

    for (CFRule curRule : this.rules) {
      // The first rule that uses an undeclared symbol makes the grammar invalid at once.
      if (allSymbols.contains(curRule.getLeft()) && allSymbols.containsAll(curRule.getRight())) {
        includesStartRule = includesStartRule || this.startSymbol.equals(curRule.getLeft());
      } else {
        return false;
      }
    }

    if (!includesStartRule) return false;


    return true;

  }


  /**
   * Понижает правило под номером {@param numOfRule}
   * @throws IndexOutOfBoundsException если {@param numOfRule} находится вне диапазона правил грамматики
   */
  public void downRule(int numOfRule) throws IndexOutOfBoundsException {
    if (numOfRule < 0 || numOfRule >= rules.size()) throw new IndexOutOfBoundsException();

    // Moving the last rule down does nothing and throws no exception.
    if (numOfRule == rules.size()-1) return;

    CFRule temp = rules.get(numOfRule);
    rules.set(numOfRule, rules.get(numOfRule+1));
    rules.set(numOfRule+1, temp);
  }


  /**
   * Повышает правило под номером {@param numOfRule}
   * @throws IndexOutOfBoundsException если {@param numOfRule} находится вне диапазона правил грамматики
   */
  public void upRule(int numOfRule) throws IndexOutOfBoundsException {
    if (numOfRule < 0 || numOfRule >= rules.size()) throw new IndexOutOfBoundsException();

    // Moving the first rule up does nothing and throws no exception.
    if (numOfRule == 0) return;

    CFRule temp = rules.get(numOfRule);
    rules.set(numOfRule, rules.get(numOfRule-1));
    rules.set(numOfRule-1, temp);
  }

  /**
   * Возвращает строковое представление данной грамматики.
   */
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();

    result.append("NON-TERMINALS: ");
    result.append(this.nSymbols.toString());
    result.append("\nTERMINALS:     ");
    result.append(this.tSymbols.toString());
    result.append("\nSTART SYMBOL:  ");
    // With no start symbol, the label is followed by nothing.
    if (this.startSymbol != null) result.append(this.startSymbol.toString());
    result.append("\n     RULES:");
    for (int i = 0; i < this.rules.size(); i++) {
      result.append("\n(").append(i).append(") ");
      result.append(this.rules.get(i).toString());
    }
    return result.toString();
  }

  /**
   * Проверяет переданный аргумент на равенство с текущей грамматикой
   * @return true, если {@param o} эквивалентен данной грамматике, т.е.
   * <ul>
   *  <li> является экземпляром CFGrammar </li>
   *  <li> множества нетерминальных и терминальных символов, а также списки
   *  правил эквивалентны </li>
   *  <li> их стартовые символы эквивалентны </li>
   * </ul>
   */
  @Override
  public boolean equals (Object o) {
    if (this == o) return true;
    if (!(o instanceof CFGrammar)) return false;

    final CFGrammar grammar = (CFGrammar) o;

    // The sets compare by content. The rule lists must match in order as well.
    if (!nSymbols.equals(grammar.nSymbols)) return false;
    if (!rules.equals(grammar.rules)) return false;
    if (startSymbol != null ? !startSymbol.equals(grammar.startSymbol) : grammar.startSymbol != null) return false;
    if (!tSymbols.equals(grammar.tSymbols)) return false;

    return true;
  }

  /**
   * Возвращает значение хэш-кода данной грамматики
   */
  @Override
  public int hashCode () {
    // Built from the same fields as equals, so equal grammars get equal hash codes.
    int result = nSymbols.hashCode();
    result = 31 * result + tSymbols.hashCode();
    result = 31 * result + (startSymbol != null ? startSymbol.hashCode() : 0);
    result = 31 * result + rules.hashCode();
    return result;
  }

  /**
   * Проверяет, является ли правило допустимым для добавления в текущую грамматику
   * <p>
   * @return true, если правило допустимо для данной грамматики, иначе false
   */
  private boolean isValidRule(CFRule rule) {
    // The type is checked before each lookup because contains matches by alias. Without it, a
    // terminal could be found in the nonterminal set.
    for (GramSymbol symbol : rule.getRight()) {
      if (symbol instanceof NGramSymbol && !nSymbols.contains(symbol)) return false;
      if (symbol instanceof TGramSymbol && !tSymbols.contains(symbol)) return false;
      if (!(symbol instanceof NGramSymbol) && !(symbol instanceof TGramSymbol)) return false;
    }

    // An empty right side (an epsilon rule) passes the loop, so only the left side is checked
    // here.
    return (nSymbols.contains(rule.getLeft()));
  }

}
