package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.PTGenerator;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class MainFormPTG  extends JFrame {
    private JTabbedPane tabbedPane1;
    private JPanel mainPanel;

    private JList<String> jListRules; // Правила грамматики
    private JButton jButtonAddRule; // Добавить правило
    private JButton jButtonDelRule; // Удалить правило
    private JComboBox<String> jComboBoxAddNonTermLeftRule; // Текущий нетерминал для правила
    private JList<String> listEditRule; // Правила задаются путем добавления сначала левой, а потом правой части
    private JPanel forTerms; // В ней хранятся терминалы грамматики
    private JPanel forNonTerms; // В ней хранятся нетерминалы грамматики
    private Symbols terms; // Поле для терминалов
    private Symbols nonTerms; // Пола для нетерминалов

    private JButton jButtonAddElementToRule; // Кнопка добавления символа грамматики в правило. Вызов формы addSymbolForm - диалог выбора символа.
    private JComboBox<String> comboBoxFirsSymbol; //Выбор стартового символа из нетерминалов грамматики
    private JTextField textFieldFirst; // стартовый символ
    private JPanel jPanelAddRule; //Левая и правая части правила
    private JTextField textFieldFirstInRule; // Выбранный нетерминал для левой части правила

    private JButton jButtonEditeRule; // Редактировать правило

    private JButton jButtonSaveRule;
    private JButton jButtonCancleRule;
    private JPanel jPanelRules;
    private JPanel jPanelFirst;
    private JButton buttonLR0Table;
    private JButton buttonLR0Oblow;
    private JButton buttonLR0Magazine;
    private JButton buttonLR0TableNKA;
    private JButton buttonLL1First;
    private JButton buttonLL1Table;
    private JButton buttonLL1Follow;
    private JButton jButtonActionGoTableSLR1;
    private JButton jButtonNFATableSLR1;
    private JButton jButtonOblowSLR1;
    private JButton jButtonNewToOldSLR1;
    private JButton jButtonActionGoTablePrec;
    private JButton jButtonPrecRel;
    private JButton jButtonActionGoTableOperator;
    private JButton jButtonPrecRelOperator;
    private JButton jButtonSaveLL1Table;
    private JButton jButtonSaveTableLR0;
    private JButton jButtonSaveSLR1;
    private JButton jButtonSavePrec;
    private JButton jButtonSaveOperator;

    private Controller controller;
    private JPopupMenu menuForTSymbols; // Меню для работы с символами
    private JPopupMenu menuForNSymbols; // Меню для работы с символами
    private JPopupMenu menuForRules; // Меню для редактирования правил
    private ArrayList<String> rule; // Создаваемое правило
    private AddSymbolForm addSymbolForm; // Выбор символа из спика для добавления в конец правила
    private AddSymbolForm addBefore; // Добавление символа перед выбранным
    private AddSymbolForm addAfter; // Добавление символа после выбранного
    private AddSymbolForm replaceSymbolForm; // Замена существующего элемента в правиле

    private DefaultListModel<String> listEditRuleModel; // модель для листа, чтоб отображалось правило при редактировании.
    private int replaceInd;

    public static String convertUTF(String text)
    {
        return text;
    }

    public MainFormPTG(){
        setTitle("Программа для построения управляющих таблиц");

        $$$setupUI$$$();
        add(mainPanel);

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jPanelAddRule.setVisible(false);
        jButtonEditeRule.setEnabled(false);
        jButtonDelRule.setEnabled(false);

        addSymbolForm = new AddSymbolForm();
        addBefore = new AddSymbolForm();
        addAfter = new AddSymbolForm();
        replaceSymbolForm = new AddSymbolForm();
        rule = new ArrayList<>();
        listEditRuleModel = new DefaultListModel<>();
        controller = new Controller();
        replaceInd = -1;

        listEditRule.setModel(listEditRuleModel);

        updateListModelRules();

        CreateMenu();
        CreatePopUpForTSymbols();
        CreatePopUpForNSymbols();
        CreatePopUpForRules();

        terms.getSymList().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getButton() == MouseEvent.BUTTON3) {
                    super.mouseClicked(e);
                    if (!e.isPopupTrigger() & !terms.getSymList().isSelectionEmpty()) {
                        menuForTSymbols.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
            }
        });

        nonTerms.getSymList().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getButton() == MouseEvent.BUTTON3) {
                    super.mouseClicked(e);
                    if (!e.isPopupTrigger() & !nonTerms.getSymList().isSelectionEmpty()) {
                        menuForNSymbols.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
            }
        });

        listEditRule.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getButton() == MouseEvent.BUTTON3) {
                    super.mouseClicked(e);
                    if (!e.isPopupTrigger() & !listEditRule.isSelectionEmpty()) {
                        menuForRules.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
            }
        });

        addSymbolForm.getListTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addSymbolForm.getListTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    // Первый символ в списке - место под левую часть правила
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add(addSymbolForm.getListTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRuleModel.getSize(), addSymbolForm.getListTerms().getSelectedValue().toString());
                }
            }
        });

        addSymbolForm.getListNonTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addSymbolForm.getListNonTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add(addSymbolForm.getListNonTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRuleModel.getSize(), addSymbolForm.getListNonTerms().getSelectedValue().toString());
                }
            }
        });

        addAfter.getListNonTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addAfter.getListNonTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add((listEditRule.getSelectedIndex() + 1) + 1, addAfter.getListNonTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRule.getSelectedIndex() + 1, addAfter.getListNonTerms().getSelectedValue().toString());

                    addAfter.dispose();
                }
            }
        });

        addAfter.getListTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addAfter.getListTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add((listEditRule.getSelectedIndex() + 1) + 1, addAfter.getListTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRule.getSelectedIndex() + 1, addAfter.getListTerms().getSelectedValue().toString());

                    addAfter.dispose();
                }
            }
        });

        replaceSymbolForm.getListTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !replaceSymbolForm.getListTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    int current = listEditRule.getSelectedIndex();
                    rule.add(current + 1, replaceSymbolForm.getListTerms().getSelectedValue().toString());
                    rule.remove(current + 2);

                    listEditRuleModel.add(current, replaceSymbolForm.getListTerms().getSelectedValue().toString());
                    listEditRuleModel.remove(current + 1);

                    replaceSymbolForm.dispose();
                }
            }
        });

        replaceSymbolForm.getListNonTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !replaceSymbolForm.getListNonTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    int current = listEditRule.getSelectedIndex();
                    rule.add(current + 1, replaceSymbolForm.getListNonTerms().getSelectedValue().toString());
                    rule.remove(current + 2);

                    listEditRuleModel.add(current, replaceSymbolForm.getListNonTerms().getSelectedValue().toString());
                    listEditRuleModel.remove(current + 1);

                    replaceSymbolForm.dispose();
                }
            }
        });

        addBefore.getListNonTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addBefore.getListNonTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add((listEditRule.getSelectedIndex() + 1) , addBefore.getListNonTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRule.getSelectedIndex(), addBefore.getListNonTerms().getSelectedValue().toString());

                    addBefore.dispose();
                }
            }
        });

        addBefore.getListTerms().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() == 2 && !addBefore.getListTerms().isSelectionEmpty()) {
                    super.mouseClicked(e);
                    if(rule.size() == 0){
                        rule.add(0, "");
                    }
                    rule.add((listEditRule.getSelectedIndex() + 1), addBefore.getListTerms().getSelectedValue().toString());
                    listEditRuleModel.add(listEditRule.getSelectedIndex(), addBefore.getListTerms().getSelectedValue().toString());

                    addBefore.dispose();
                }
            }
        });

        terms.getSymButtonAdd().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!terms.getSymTextField().getText().isEmpty()) {
                    controller.addTSymbol(terms.getSymTextField().getText());
                    updateTModels();
                    terms.getSymTextField().setText("");
                }
                    terms.getSymTextField().requestFocus();
            }
        });

        nonTerms.getSymButtonAdd().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!nonTerms.getSymTextField().getText().isEmpty())
                {
                    controller.addNSymbol(nonTerms.getSymTextField().getText());
                    updateNModels();
                    nonTerms.getSymTextField().setText("");
                }
                    nonTerms.getSymTextField().requestFocus();

            }
        });

        // Выбор стартового символа
        comboBoxFirsSymbol.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if(comboBoxFirsSymbol.getSelectedIndex() >= 0) {
                    controller.setStartSymbol(comboBoxFirsSymbol.getSelectedItem().toString());
                    textFieldFirst.setText(controller.getStartSymbol());
                }
            }
        });

        // Выбор левой части правила
        jButtonAddRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jPanelAddRule.setVisible(true);
                setSizeWindow();
                enableElements(false);

            }
        });

        // Создание левой части правила из списка одного символа
        jComboBoxAddNonTermLeftRule.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if(jComboBoxAddNonTermLeftRule.getSelectedIndex() >= 0){
                    rule.add(0, jComboBoxAddNonTermLeftRule.getSelectedItem().toString());
                    if(rule.size() >= 2){
                        rule.remove(1);
                    }
                    textFieldFirstInRule.setText(rule.get(0));
                }
                else {
                    textFieldFirstInRule.setText("Выберите начальный символ!");
                }

            }
        });

        // Добавление символа в правую часть правила
        jButtonAddElementToRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addSymbolForm.setVisible(true);
            }
        });

        // Удалить выбранное правило
        jButtonDelRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!jListRules.isSelectionEmpty())
                    controller.deleteRuleByIndex(jListRules.getSelectedIndex());
                updateListModelRules();
                jButtonDelRule.setEnabled(false);
                jButtonEditeRule.setEnabled(false);
            }
        });

        // Редактирование выбранного правила
        jButtonEditeRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!jListRules.isSelectionEmpty())
                {
                    jPanelAddRule.setVisible(true);
                    setSizeWindow();
                    enableElements(false);
                    createListModelEditRule(jListRules.getSelectedIndex());
                    listEditRule.setModel(listEditRuleModel);
                    replaceInd = jListRules.getSelectedIndex();
                }
            }
        });

        // Добавление/сохранение правила
        jButtonSaveRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(replaceInd == -1) {
                    controller.addRule(rule);
                }
                else{
                    controller.replaceRuleByIndex(replaceInd, rule);
                }
                updateListModelRules();
                jButtonCancleRule.doClick();
            }
        });

        jButtonCancleRule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jPanelAddRule.setVisible(false);
                addSymbolForm.dispose();
                rule.clear();
                listEditRuleModel.clear();
                jComboBoxAddNonTermLeftRule.setSelectedItem(null);
                enableElements(true);
                replaceInd = -1;
                jButtonDelRule.setEnabled(false);
                jButtonEditeRule.setEnabled(false);
            }
        });

        jListRules.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount() > 0) {
                    if ((!jListRules.isSelectionEmpty()) & (!jPanelAddRule.isShowing())) {
                        super.mouseClicked(e);
                        jButtonDelRule.setEnabled(true);
                        jButtonEditeRule.setEnabled(true);
                    } else {
                        jListRules.setSelectedIndex(-1);
                        jButtonDelRule.setEnabled(false);
                        jButtonEditeRule.setEnabled(false);
                    }
                }
            }
        });

        buttonLR0Oblow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getOblowAsString() != null) {
                    ResultTable table = new ResultTable("Грамматка LR(0)", "Множество OBLOW",controller.getGrammarAsString(),
                            controller.getOblow(), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        buttonLR0Magazine.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getNewToOldAsString(0) != null) {
                    ShowResultForm form = new ShowResultForm(
                            "Словарь символов магазина",
                            controller.getGrammarAsString(), controller.getNewToOldAsString(0), null);
                    form.pack();
                    form.setVisible(true);
                }
            }
        });

        buttonLR0Table.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getGotoTableAsString(0) != null) {
                    ResultTable table = new ResultTable("Грамматика LR[0]", "Таблицы Функции переходов и действий",controller.getGrammarAsString(),
                            controller.getGotoTable(0), controller.getActionTable(0));
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        buttonLR0TableNKA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getNFATableAsString() != null) {
                    ResultTable table = new ResultTable("Грамматика LR[0]", "Таблица переходов НКА",controller.getGrammarAsString(),
                            controller.getNFATable(), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        buttonLL1First.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getFirstAsString() != null) {
                    ShowResultForm form = new ShowResultForm(
                            "Множество FIRST",
                            controller.getGrammarAsString(), controller.getFirstAsString(), null);
                    form.pack();
                    form.setVisible(true);
                }
            }
        });

        buttonLL1Follow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getFollowAsString() != null) {
                    ShowResultForm form = new ShowResultForm(
                            "Множество FOLLOW",
                            controller.getGrammarAsString(), controller.getFollowAsString(), null);
                    form.pack();
                    form.setVisible(true);
                }
            }
        });

        buttonLL1Table.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getLL1TableAsString() != null) {
                    ResultTable table = new ResultTable("Грамматика LL[1]", "Управляющая таблица",controller.getGrammarAsString(),
                            controller.getLL1Table(), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonActionGoTableSLR1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getGotoTableAsString(1) != null) {
                    ResultTable table = new ResultTable("Грамматика SLR[1]", "Таблица переходов и действий",controller.getGrammarAsString(),
                            controller.getGotoTable(1), controller.getActionTable(1));
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonNFATableSLR1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getNFATableAsString() != null) {
                    ResultTable table = new ResultTable("Грамматика SLR[1]", "Таблица переходов НКА",controller.getGrammarAsString(),
                            controller.getNFATable(), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonNewToOldSLR1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getNewToOldAsString(1) != null) {
                    ShowResultForm form = new ShowResultForm(
                            "Таблица символов магазина",
                            controller.getGrammarAsString(), controller.getNewToOldAsString(1), null);
                    form.pack();
                    form.setVisible(true);
                }
            }
        });

        jButtonOblowSLR1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getOblowAsString() != null) {
                    ResultTable table = new ResultTable("Грамматика SLR[1]", "Множество OBLOW",controller.getGrammarAsString(),
                            controller.getOblow(), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonActionGoTablePrec.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getGotoTableAsString(2) != null) {
                    ResultTable table = new ResultTable("Грамматика простого предшествования", "Таблица переноса и свертки",controller.getGrammarAsString(),
                            controller.getGotoTable(2), controller.getActionTable(2));
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonPrecRel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getPrecRel(0) != null) {
                    ResultTable table = new ResultTable("Грамматика простого предшествования", "Отношения предшествования",controller.getGrammarAsString(),
                            controller.getPrecRel(0), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonActionGoTableOperator.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getGotoTableAsString(3) != null) {
                    ResultTable table = new ResultTable("Грамматика операторного предшествования", "Таблица переноса и свертки",controller.getGrammarAsString(),
                            controller.getGotoTable(3), controller.getActionTable(3));
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonPrecRelOperator.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(controller.getPrecRel(1) != null) {
                    ResultTable table = new ResultTable("Грамматика операторного предшествования", "Отношения предшествования",controller.getGrammarAsString(),
                            controller.getPrecRel(1), null);
                    table.pack();
                    table.setVisible(true);
                }
            }
        });

        jButtonSaveLL1Table.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveTable("LL1");
            }
        });

        jButtonSaveTableLR0.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveTable("LR0");
            }
        });

        jButtonSaveSLR1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveTable("SLR1");
            }
        });

        jButtonSavePrec.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveTable("simple");
            }
        });

        jButtonSaveOperator.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveTable("operator");
            }
        });

    }

    private void saveTable(String id) {
        try {
            StringBuilder text = new StringBuilder();
            text.append(controller.getGrammarAsString() + "\n");
            if(id.equals("LL1")) {
                if(controller.getLL1TableAsString() == null) {
                    return;
                }
                text.append("Грамматика LL(1)\n");
                text.append("Множество FIRST\n");
                text.append(controller.getFirstAsString() + "\n");
                text.append("Множество FOLLOW\n");
                text.append(controller.getFollowAsString() + "\n");
                text.append("Управляющая таблица\n");
                text.append(controller.getLL1TableAsString());

            }
            else if (id.equals("LR0")){
                if(controller.getGotoTableAsString(0) == null) {
                    return;
                }
                text.append("Грамматика LR(0)\n");
                text.append("Множество OBLOW\n");
                text.append(controller.getOblowAsString() + "\n");
                text.append("Словарь символов магазина\n");
                text.append(controller.getNewToOldAsString(0) + "\n");
                text.append("Таблицы Функции переходов и действий\n");
                text.append(controller.getGotoTableAsString(0) + "\n");
                text.append(controller.getActionTableAsString(0) + "\n");
                text.append("Таблица переходов НКА\n");
                text.append(controller.getNFATableAsString());

            }
            else if (id.equals("SLR1")){
                if(controller.getGotoTableAsString(1) == null) {
                    return;
                }
                text.append("Грамматика SLR(1)\n");
                text.append("Таблица переходов и действий\n");
                text.append(controller.getGotoTableAsString(1) + "\n");
                text.append(controller.getActionTableAsString(1) + "\n");
                text.append("Таблица переходов НКА\n");
                text.append(controller.getNFATableAsString() + "\n");
                text.append("Таблица символов магазина\n");
                text.append(controller.getNewToOldAsString(1) + "\n");
                text.append("Множество OBLOW\n");
                text.append(controller.getOblowAsString());

            }
            else if (id.equals("simple")){
                if(controller.getGotoTableAsString(2) == null) {
                    return;
                }
                text.append("Грамматика простого предшествования\n");
                text.append("Таблицы переноса и свертки\n");
                text.append(controller.getGotoTableAsString(2) + "\n");
                text.append(controller.getActionTableAsString(2) + "\n");
                text.append("Отношения предшествования\n");
                text.append(controller.getPrecRelAsString(0));

            }
            else if (id.equals("operator")){
                if(controller.getGotoTableAsString(3) == null) {
                    return;
                }
                text.append("Грамматика операторного предшествования\n");
                text.append("Таблица переноса и свертки\n");
                text.append(controller.getGotoTableAsString(3) + "\n");
                text.append(controller.getActionTableAsString(3) + "\n");
                text.append("Отношения предшествования\n");
                text.append(controller.getPrecRelAsString(1));

            }
            else {
                MessageDialog d = new MessageDialog("Ошибка вызова функции сохранения");
                d.setVisible(true);
                return;
            }

            JFileChooser fileopen = new JFileChooser();
            int ret = fileopen.showDialog(null, "Сохранить как");
            if (ret == JFileChooser.APPROVE_OPTION)
            {
                File file = fileopen.getSelectedFile();
                FileWriter wrt = null;
                try {
                    wrt = new FileWriter(file);
                } catch (IOException e1) {
                    MessageDialog d = new MessageDialog("Ошибка вызова функции сохранения. Ошибка 6");
                    d.setVisible(true);
                    return;
                }
                try {
                    wrt.write(text.toString());
                } catch (IOException e1) {
                    MessageDialog d = new MessageDialog("Ошибка вызова функции сохранения. Ошибка 7");
                    d.setVisible(true);
                    wrt.close();
                    return;
                }
                try {
                    wrt.flush();
                } catch (IOException e1) {
                    MessageDialog d = new MessageDialog("Ошибка вызова функции сохранения. Ошибка 8");
                    d.setVisible(true);
                    return;
                }
                finally {
                    if(wrt != null) {
                        wrt.close();
                    }
                }
                MessageDialog d = new MessageDialog("Сохранение успешно выполненно.");
                d.setTitle("Сообщение");
                d.setVisible(true);
            }
        } catch (NullPointerException e) {
            MessageDialog d = new MessageDialog("Сбой при сохранении грамматики. Ошибка 1.");
            d.setVisible(true);
        } catch (IOException e) {
            MessageDialog d = new MessageDialog("Сбой при сохранении грамматики. Ошибка 2.");
            d.setVisible(true);
        }
    }

    private void setSizeWindow(){
        if(!isMaximumSizeSet())
        {
            int oldWidth = getWidth();
            int oldHeight = getHeight();
            pack();
            if((oldWidth > getWidth()) | (oldHeight > getHeight())) {
                setSize(oldWidth, oldHeight);
            }
        }
    }

    private void CreateMenu()
    {
        JMenu file = new JMenu("Файл");
        JMenu helpMenu = new JMenu("Помощь");
        JMenuItem help = new JMenuItem("Справка");
        helpMenu.add(help);
        JMenuItem save = new JMenuItem("Сохранить");
        JMenuItem export = new JMenuItem("Экспорт грамматики");
        JMenuItem load = new JMenu("Загрузить грамматику");
        JMenu clear = new JMenu("Очистить");
        JMenuItem exit = new JMenuItem("Выход");

        file.add(save);
        file.add(export);
        file.add(load);
        file.add(clear);
        file.add(exit);

        JMenuItem gram1 = new JMenuItem("Грамматика LL1");
        JMenuItem gram2 = new JMenuItem("Грамматика SLR(1)");
        JMenuItem gram3 = new JMenuItem("Грамматика LR(0)");
        JMenuItem gram4 = new JMenuItem("Грамматика простого предшествования");
        JMenuItem gram5 = new JMenuItem("Грамматика операторного предшествования");
        JMenuItem gram6 = new JMenuItem("Из файла");
        load.add(gram1);
        load.add(gram2);
        load.add(gram3);
        load.add(gram4);
        load.add(gram5);
        load.add(gram6);
        JMenuItem clearRules = new JMenuItem("Очистить список правил");
        JMenuItem clearGrammar = new JMenuItem("Очистить грамматику");
        clear.add(clearRules);
        clear.add(clearGrammar);

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(file);
        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        save.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    if (!controller.getGrammarAsString().isEmpty()) {
                        JFileChooser fileopen = new JFileChooser();
                        int ret = fileopen.showDialog(null, "Сохранить как");
                        if (ret == JFileChooser.APPROVE_OPTION) {
                            File file = fileopen.getSelectedFile();
                            try {
                                FileOutputStream fos = new FileOutputStream(file.getAbsolutePath());
                                ObjectOutputStream oos = new ObjectOutputStream(fos);
                                oos.writeObject(controller.getGrammar());
                                oos.flush();
                                oos.close();
                                MessageDialog d = new MessageDialog("Сохранение успешно завершено!");
                                d.setTitle("Access");
                                d.setVisible(true);
                            } catch (FileNotFoundException e1) {
                                MessageDialog d = new MessageDialog("Ошибка сохранения. Ошибка 6.");
                                d.setVisible(true);
                                e1.printStackTrace();
                            } catch (IOException e1) {
                                MessageDialog d = new MessageDialog("Ошибка сохранения. Ошибка 7.");
                                d.setVisible(true);
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (NullPointerException e1) {
                }
            }
        });

        export.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    if (!controller.getGrammarAsString().isEmpty()) {
                        JFileChooser fileopen = new JFileChooser();
                        int ret = fileopen.showDialog(null, "Сохранить как текстовый файл");
                        if (ret == JFileChooser.APPROVE_OPTION) {
                            File file = fileopen.getSelectedFile();
                            FileWriter wrt = null;
                            try {
                                wrt = new FileWriter(file);
                            } catch (IOException e1) {
                                MessageDialog d = new MessageDialog("Ошибка сохранения. Ошибка 3.");
                                d.setVisible(true);
                            }
                            try {
                                wrt.write(controller.getGrammarAsString());
                            } catch (IOException e1) {
                                MessageDialog d = new MessageDialog("Ошибка сохранения. Ошибка 4.");
                                d.setVisible(true);
                                wrt.close();
                                return;
                            }
                            try {
                                wrt.flush();
                            } catch (IOException e1) {
                                MessageDialog d = new MessageDialog("Ошибка сохранения. Ошибка 5.");
                                d.setVisible(true);
                                wrt.close();
                                return;
                            }
                            wrt.close();
                            MessageDialog d = new MessageDialog("Сохранение успешно завершено!");
                            d.setTitle("Access");
                            d.setVisible(true);
                        }
                    }
                } catch (NullPointerException e1) {

                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });

        exit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });

        gram3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller = PTGenerator.getController1();
                loadGram();
            }
        });

        gram2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller = PTGenerator.getController3();
                loadGram();
            }
        });

        gram1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller = PTGenerator.getController6();
                loadGram();
            }
        });

        gram4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller = PTGenerator.getController5();
                loadGram();
            }
        });

        gram5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                controller = PTGenerator.getController2();
                loadGram();
            }
        });

        gram6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFileChooser fileopen = new JFileChooser();
                int ret = fileopen.showDialog(null, "Загрузить");
                if (ret == JFileChooser.APPROVE_OPTION) {
                    File file = fileopen.getSelectedFile();
                    try (FileInputStream fis = new FileInputStream(file);
                         ObjectInputStream oin = new ObjectInputStream(fis)) {
                        CFGrammar grammar = (CFGrammar)oin.readObject();
                        controller = PTGenerator.getControllerGrammar(grammar);
                        MessageDialog d = new MessageDialog("Загрузка успешно завершено!");
                        d.setTitle("Access");
                        d.setVisible(true);
                        loadGram();

                    } catch (IOException e1) {
                        MessageDialog d = new MessageDialog("Ошибка загрузки. Ошибка 1.");
                        d.setVisible(true);
                        e1.printStackTrace();
                    } catch (ClassNotFoundException e1) {
                        e1.printStackTrace();
                        MessageDialog d = new MessageDialog("Ошибка загрузки. Ошибка 2.");
                        d.setVisible(true);
                    }
                }
            }
        });

        clearGrammar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                    controller = new Controller();

                    updateNModels();
                    updateTModels();

                    updateListModelRules();


            }
        });

        clearRules.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                    while(!controller.getCFRules().isEmpty()){
                        controller.deleteRuleByIndex(0);
                    }
                   updateListModelRules();
            }
        });

        help.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpForm form = null;
                try {
                    form = new HelpForm();
                } catch (IOException e1) {
                    MessageDialog d = new MessageDialog("Ошибка открытия файла справки.");
                    d.pack();
                    d.setVisible(true);
                }
                if (form != null) {
                    form.setVisible(true);
                }
            }
        });

    }

    private void loadGram(){
        updateNModels();
        updateTModels();

        comboBoxFirsSymbol.setSelectedItem(controller.getStartSymbol());
        textFieldFirst.setText(controller.getStartSymbol());

        updateListModelRules();
    }

    private void CreatePopUpForTSymbols(){
        menuForTSymbols = new JPopupMenu();
        JMenuItem del = new JMenuItem("Удалить");
        JMenuItem replace = new JMenuItem("Заменить");

        menuForTSymbols.add(del);
        menuForTSymbols.add(replace);

        del.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!terms.getSymList().isSelectionEmpty()){
                    controller.deleteTSymbol(terms.getSymList().getSelectedValue().toString());
                    updateTModels();
                }
            }
        });

        replace.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!terms.getSymList().isSelectionEmpty()){
                    ReplaceSymbol w = new ReplaceSymbol("terms");
                    w.setVisible(true);
                    w.getButtonReplace().addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            if (!w.getTextField1().getText().isEmpty()) {
                                controller.replaceTSymbol(terms.getSymList().getSelectedValue().toString(), w.getTextField1().getText());
                                w.getTextField1().setText("");
                                updateTModels();
                                updateListModelRules();
                                w.dispose();
                            }
                        }
                    });
                }
            }
        });
    }

    private void CreatePopUpForNSymbols(){
        menuForNSymbols = new JPopupMenu();
        JMenuItem deln = new JMenuItem("Удалить");
        JMenuItem replacen = new JMenuItem("Заменить");

        menuForNSymbols.add(deln);
        menuForNSymbols.add(replacen);

        deln.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!nonTerms.getSymList().isSelectionEmpty()){
                    controller.deleteNSymbol(nonTerms.getSymList().getSelectedValue().toString());
                    updateNModels();
                }
            }
        });

        replacen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!nonTerms.getSymList().isSelectionEmpty()){
                    ReplaceSymbol w = new ReplaceSymbol("nonTerms");
                    w.setVisible(true);
                    w.getButtonReplace().addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            if (!w.getTextField1().getText().isEmpty()) {
                                controller.replaceNSymbol(nonTerms.getSymList().getSelectedValue().toString(), w.getTextField1().getText());
                                w.getTextField1().setText("");
                                updateNModels();
                                updateListModelRules();
                                w.dispose();
                            }
                        }
                    });
                }
            }
        });
    }

    private void CreatePopUpForRules(){
        menuForRules = new JPopupMenu();
        JMenuItem delSym = new JMenuItem("Удалить символ");
        JMenuItem addSymBefore = new JMenuItem("Вставить символ до");
        JMenuItem addSymAfter = new JMenuItem("Вставить символ после");
        JMenuItem replaceSym = new JMenuItem("Заменить символ");

        menuForRules.add(delSym);
        menuForRules.add(addSymBefore);
        menuForRules.add(addSymAfter);
        menuForRules.add(replaceSym);

        delSym.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!listEditRule.isSelectionEmpty()){
                    // удаляем из правила и из листа
                    rule.remove(listEditRule.getSelectedIndex() + 1);
                    listEditRuleModel.remove(listEditRule.getSelectedIndex());
                }
            }
        });

        addSymBefore.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!listEditRule.isSelectionEmpty()){
                    addAfter.dispose();
                    addSymbolForm.dispose();
                    replaceSymbolForm.dispose();
                    addBefore.setVisible(true);
                }
            }
        });

        addSymAfter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!listEditRule.isSelectionEmpty()){
                    addSymbolForm.dispose();
                    addBefore.dispose();
                    replaceSymbolForm.dispose();
                    addAfter.setVisible(true);
                }
            }
        });

        replaceSym.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addSymbolForm.dispose();
                addBefore.dispose();
                addAfter.dispose();
                replaceSymbolForm.setVisible(true);
            }
        });

    }

    public static void createExceptionDialog(String exception){
        MessageDialog d = new MessageDialog(exception);
        d.setVisible(true);
    }

    private DefaultComboBoxModel<String> createComboBoxModel(DefaultListModel<String> listModel)
    {
        DefaultComboBoxModel<String> comboBoxModel = new DefaultComboBoxModel<>();
        try {
            for (int i = 0; i < listModel.getSize(); i++) {
                comboBoxModel.addElement(listModel.getElementAt(i));
            }
        }
        catch (NullPointerException ex){

        }
        return comboBoxModel;
    }



    private void updateTModels(){
        try {
            terms.getSymList().setModel(controller.getTSymbols());
            addBefore.getListTerms().setModel(controller.getTSymbols());
            addAfter.getListTerms().setModel(controller.getTSymbols());
            replaceSymbolForm.getListTerms().setModel(controller.getTSymbols());
            addSymbolForm.getListTerms().setModel(controller.getTSymbols());
        }
        catch (IllegalArgumentException ex){
            terms.getSymList().setModel(new DefaultListModel<>());
            addBefore.getListTerms().setModel(new DefaultListModel<>());
            addAfter.getListTerms().setModel(new DefaultListModel<>());
            replaceSymbolForm.getListTerms().setModel(new DefaultListModel<>());
            addSymbolForm.getListTerms().setModel(new DefaultListModel<>());
        }
    }

    private void updateNModels(){
        try {
            nonTerms.getSymList().setModel(controller.getNSymbols());
            comboBoxFirsSymbol.setModel(createComboBoxModel(controller.getNSymbols()));
            comboBoxFirsSymbol.setSelectedItem(null);
            if(controller.getStartSymbol() == null){
                textFieldFirst.setText("Выберите начальный символ!");
            }
            else {
                comboBoxFirsSymbol.setSelectedItem(controller.getStartSymbol());
                textFieldFirst.setText(controller.getStartSymbol());
            }
            jComboBoxAddNonTermLeftRule.setModel(createComboBoxModel(controller.getNSymbols()));
            jComboBoxAddNonTermLeftRule.setSelectedItem(null);
            textFieldFirstInRule.setText("Выберите начальный символ!");
            addBefore.getListNonTerms().setModel(controller.getNSymbols());
            addAfter.getListNonTerms().setModel(controller.getNSymbols());
            replaceSymbolForm.getListNonTerms().setModel(controller.getNSymbols());
            addSymbolForm.getListNonTerms().setModel(controller.getNSymbols());
        }
        catch (IllegalArgumentException ex){
            nonTerms.getSymList().setModel(new DefaultListModel<>());
            comboBoxFirsSymbol.setModel(createComboBoxModel(controller.getNSymbols()));
            comboBoxFirsSymbol.setSelectedItem(null);
            textFieldFirst.setText("Выберите начальный символ!");
            jComboBoxAddNonTermLeftRule.setModel(createComboBoxModel(controller.getNSymbols()));
            jComboBoxAddNonTermLeftRule.setSelectedItem(null);
            textFieldFirstInRule.setText("Выберите начальный символ!");
            addBefore.getListNonTerms().setModel(new DefaultListModel<>());
            addAfter.getListNonTerms().setModel(new DefaultListModel<>());
            replaceSymbolForm.getListNonTerms().setModel(new DefaultListModel<>());
            addSymbolForm.getListNonTerms().setModel(new DefaultListModel<>());
        }
    }

    private void enableElements(boolean f){
        terms.getSymButtonAdd().setEnabled(f);
        nonTerms.getSymButtonAdd().setEnabled(f);
        jButtonDelRule.setEnabled(f);
        jButtonEditeRule.setEnabled(f);
        jButtonAddRule.setEnabled(f);
        jListRules.setEnabled(f);
        terms.getSymList().setEnabled(f);
        nonTerms.getSymList().setEnabled(f);
    }

    // заполняем граматику из листа моделей и выставляем выбранный левый символ
    private void createListModelEditRule(int number){
        DefaultListModel<String> model = controller.getCFRules().getElementAt(number);
        jComboBoxAddNonTermLeftRule.setSelectedItem(model.getElementAt(0));

        rule.clear();
        for (int i = 0; i < model.getSize(); i++) {
            rule.add(i, model.getElementAt(i));
        }
        // удаляем левый символ
        model.remove(0);
        // заносим правую часть для редактирования
        listEditRuleModel = model;
    }

    private void updateListModelRules(){
        DefaultListModel<String> model = new DefaultListModel<>();

        try {
            DefaultListModel<DefaultListModel<String>> controllerModel = controller.getCFRules();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < controllerModel.getSize(); i++) {
                // поскольку первый символ - левая часть правила
                for (int j = 0; j < controllerModel.getElementAt(i).getSize(); j++) {
                    buffer.append(controllerModel.getElementAt(i).getElementAt(j));
                    if(j == 0){
                        buffer.append("->");
                    }
                }
                model.add(i, buffer.toString());
                buffer.delete(0, buffer.length());
            }
            jListRules.setModel(model);
        }
        catch (NullPointerException ex){
            jListRules.setModel(model);
        }

    }


    private void createUIComponents() {
        terms = new Symbols("terms");
        nonTerms = new Symbols("nonTerms");
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        createUIComponents();
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        tabbedPane1 = new JTabbedPane();
        mainPanel.add(tabbedPane1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(200, 200), null, 0, false));
        final JPanel grammarPanel = new JPanel();
        grammarPanel.setLayout(new GridLayoutManager(4, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        tabbedPane1.addTab("Создание грамматики", null, grammarPanel, null);
        jPanelRules = new JPanel();
        jPanelRules.setLayout(new GridLayoutManager(4, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        grammarPanel.add(jPanelRules, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        jPanelRules.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Правила", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jButtonAddRule = new JButton();
        jButtonAddRule.setText("Добавить правило");
        jPanelRules.add(jButtonAddRule, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonDelRule = new JButton();
        jButtonDelRule.setText("Удалить правило");
        jPanelRules.add(jButtonDelRule, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final Spacer spacer1 = new Spacer();
        jPanelRules.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 6, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        final JScrollPane scrollPane1 = new JScrollPane();
        jPanelRules.add(scrollPane1, new GridConstraints(1, 0, 3, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
        jListRules = new JList<>();
        jListRules.setSelectionMode(0);
        scrollPane1.setViewportView(jListRules);
        jButtonEditeRule = new JButton();
        jButtonEditeRule.setText("Редактировать правило");
        jPanelRules.add(jButtonEditeRule, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        forNonTerms = new JPanel();
        forNonTerms.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        grammarPanel.add(forNonTerms, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        forNonTerms.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Нетерминалы", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        forNonTerms.add(nonTerms.$$$getRootComponent$$$(), new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        forTerms = new JPanel();
        forTerms.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        forTerms.setToolTipText("");
        grammarPanel.add(forTerms, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        forTerms.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Терминалы", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        forTerms.add(terms.$$$getRootComponent$$$(), new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        jPanelFirst = new JPanel();
        jPanelFirst.setLayout(new GridLayoutManager(2, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        grammarPanel.add(jPanelFirst, new GridConstraints(1, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        jPanelFirst.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(-16777216)), "Начальный символ грамматики", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        comboBoxFirsSymbol = new JComboBox<>();
        jPanelFirst.add(comboBoxFirsSymbol, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        textFieldFirst = new JTextField();
        textFieldFirst.setEditable(false);
        textFieldFirst.setEnabled(true);
        textFieldFirst.setSelectionColor(new Color(-16777216));
        jPanelFirst.add(textFieldFirst, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null, 0, false));
        final Spacer spacer2 = new Spacer();
        jPanelFirst.add(spacer2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 6, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        final Spacer spacer3 = new Spacer();
        jPanelFirst.add(spacer3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 6, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        jPanelAddRule = new JPanel();
        jPanelAddRule.setLayout(new GridLayoutManager(4, 5, new Insets(0, 0, 0, 0), -1, -1, false, false));
        grammarPanel.add(jPanelAddRule, new GridConstraints(3, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        jPanelAddRule.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jComboBoxAddNonTermLeftRule = new JComboBox<>();
        jPanelAddRule.add(jComboBoxAddNonTermLeftRule, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JLabel label1 = new JLabel();
        label1.setText("Начальный символ правила");
        jPanelAddRule.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JLabel label2 = new JLabel();
        label2.setText("Правая часть");
        jPanelAddRule.add(label2, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonAddElementToRule = new JButton();
        jButtonAddElementToRule.setText("Добавить символ");
        jPanelAddRule.add(jButtonAddElementToRule, new GridConstraints(2, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        textFieldFirstInRule = new JTextField();
        textFieldFirstInRule.setEditable(false);
        textFieldFirstInRule.setText("");
        jPanelAddRule.add(textFieldFirstInRule, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(50, -1), null, 0, false));
        final JLabel label3 = new JLabel();
        label3.setText("->");
        jPanelAddRule.add(label3, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JScrollPane scrollPane2 = new JScrollPane();
        jPanelAddRule.add(scrollPane2, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
        listEditRule = new JList<>();
        listEditRule.setFixedCellHeight(-1);
        listEditRule.setAutoscrolls(true);
        listEditRule.setLayoutOrientation(2);
        listEditRule.setSelectionMode(0);
        listEditRule.setModel(new DefaultListModel<>());
        listEditRule.setVisibleRowCount(1);
        scrollPane2.setViewportView(listEditRule);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 2, new Insets(5, 5, 5, 5), -1, -1, false, false));
        jPanelAddRule.add(panel1, new GridConstraints(3, 3, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        panel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jButtonSaveRule = new JButton();
        jButtonSaveRule.setText("Сохранить правило");
        panel1.add(jButtonSaveRule, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonCancleRule = new JButton();
        jButtonCancleRule.setText("Отменить");
        panel1.add(jButtonCancleRule, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final Spacer spacer4 = new Spacer();
        jPanelAddRule.add(spacer4, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 6, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        tabbedPane1.addTab("Построение таблиц", null, panel2, null);
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridLayoutManager(4, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
        panel2.add(panel3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(176, 147), null, 0, false));
        panel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "LL1", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        buttonLL1First = new JButton();
        buttonLL1First.setText("Множество FIRST");
        panel3.add(buttonLL1First, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        buttonLL1Follow = new JButton();
        buttonLL1Follow.setText("Множество FOLLOW");
        panel3.add(buttonLL1Follow, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonSaveLL1Table = new JButton();
        jButtonSaveLL1Table.setText("Сохранить в файл");
        panel3.add(jButtonSaveLL1Table, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        buttonLL1Table = new JButton();
        buttonLL1Table.setText("Управляющая таблица");
        panel3.add(buttonLL1Table, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JPanel panel4 = new JPanel();
        panel4.setLayout(new GridLayoutManager(5, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
        panel2.add(panel4, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(218, 147), null, 0, false));
        panel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "SLR1 без e-правил", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jButtonActionGoTableSLR1 = new JButton();
        jButtonActionGoTableSLR1.setText("Таблица переходов и действий");
        panel4.add(jButtonActionGoTableSLR1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonNFATableSLR1 = new JButton();
        jButtonNFATableSLR1.setText("Таблица переходов НКА");
        panel4.add(jButtonNFATableSLR1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonOblowSLR1 = new JButton();
        jButtonOblowSLR1.setText("Множество OBLOW");
        panel4.add(jButtonOblowSLR1, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonNewToOldSLR1 = new JButton();
        jButtonNewToOldSLR1.setText("Словарь символов магазина");
        panel4.add(jButtonNewToOldSLR1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonSaveSLR1 = new JButton();
        jButtonSaveSLR1.setText("Сохранить в файл");
        panel4.add(jButtonSaveSLR1, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JPanel panel5 = new JPanel();
        panel5.setLayout(new GridLayoutManager(3, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
        panel2.add(panel5, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        panel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Простого предшествования", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jButtonActionGoTablePrec = new JButton();
        jButtonActionGoTablePrec.setText("Таблица переноса и свертки");
        panel5.add(jButtonActionGoTablePrec, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonPrecRel = new JButton();
        jButtonPrecRel.setText("Отношения предшествования");
        panel5.add(jButtonPrecRel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonSavePrec = new JButton();
        jButtonSavePrec.setText("Сохранить в файл");
        panel5.add(jButtonSavePrec, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JPanel panel6 = new JPanel();
        panel6.setLayout(new GridLayoutManager(5, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
        panel2.add(panel6, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(218, 147), null, 0, false));
        panel6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(-16777216)), "LR(0) без е-правил", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        buttonLR0Table = new JButton();
        buttonLR0Table.setText("Таблица переходов и действий");
        panel6.add(buttonLR0Table, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        buttonLR0Oblow = new JButton();
        buttonLR0Oblow.setText("Множество OBLOW");
        panel6.add(buttonLR0Oblow, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        buttonLR0Magazine = new JButton();
        buttonLR0Magazine.setText("Словарь символов магазина");
        panel6.add(buttonLR0Magazine, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        buttonLR0TableNKA = new JButton();
        buttonLR0TableNKA.setText("Таблица переходов НКА");
        panel6.add(buttonLR0TableNKA, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonSaveTableLR0 = new JButton();
        jButtonSaveTableLR0.setText("Сохранить в файл");
        panel6.add(jButtonSaveTableLR0, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JPanel panel7 = new JPanel();
        panel7.setLayout(new GridLayoutManager(3, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
        panel2.add(panel7, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        panel7.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Операторного предшествования", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        jButtonPrecRelOperator = new JButton();
        jButtonPrecRelOperator.setText("Отношения операторного предшествования");
        panel7.add(jButtonPrecRelOperator, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonActionGoTableOperator = new JButton();
        jButtonActionGoTableOperator.setText("Таблица переноса и свертки");
        panel7.add(jButtonActionGoTableOperator, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        jButtonSaveOperator = new JButton();
        jButtonSaveOperator.setText("Сохранить в файл");
        panel7.add(jButtonSaveOperator, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
