/*
 * Shows a modeless dialog with a one-line message above an Ok button that hides the dialog. The
 * constructor builds the panel through $$$setupUI$$$. It then passes both the title and the given
 * text through MainFormPTG.convertUTF before packing, so the dialog's size fits the converted
 * text.
 */
package edu.melsadex.ptgenerator.GUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageDialog extends JDialog{
    private JButton okButton;
    private JLabel textError;
    private JPanel mainPanel;

    public MessageDialog(String text){
        $$$setupUI$$$();
        setTitle(MainFormPTG.convertUTF("Exception"));
        add(mainPanel);
        // Replaces the placeholder "Label" text set in $$$setupUI$$$. pack must come after this
        // line so the dialog is wide enough for the message.
        textError.setText(MainFormPTG.convertUTF(text));
        pack();

        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is hidden but not disposed, so the same object can be shown again
                // with setVisible(true).
                MessageDialog.this.setVisible(false);
            }
        });
    }

    // Построение интерфейса диалога.
    private void $$$setupUI$$$() {
        JPanel panel = new JPanel();
        mainPanel = panel;
        panel.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        JButton button = new JButton();
        okButton = button;
        button.setText("Ok");
        panel.add(button, new GridConstraints(1, 1, 1, 1, 0, 1, 3, 0, null, null, null));
        panel.add(new Spacer(), new GridConstraints(1, 2, 1, 1, 0, 1, 6, 1, null, null, null));
        panel.add(new Spacer(), new GridConstraints(1, 0, 1, 1, 0, 1, 6, 1, null, null, null));
        JLabel label = new JLabel();
        textError = label;
        label.setText("Label");
        // The label spans all three columns of row 0, while row 1 centres the button between two
        // growing spacers.
        panel.add(label, new GridConstraints(0, 0, 1, 3, 0, 0, 0, 0, null, null, null));
    }

    public JComponent $$$getRootComponent$$$() {
        return mainPanel;
    }
}
