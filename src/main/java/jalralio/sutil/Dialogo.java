package jalralio.sutil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Utilidades comunes para los dialogos.
 */
public final class Dialogo {

    private Dialogo() {
    }

    /**
     * Hace que la tecla Escape cierre el dialogo como lo haria el boton de
     * cerrar de la ventana, respetando su operacion de cierre.
     * @param dialogo dialogo al que se le agrega la tecla, no puede ser nulo.
     */
    public static void addEscapeListener(final JDialog dialogo) {
        dialogo.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cerrar");
        dialogo.getRootPane().getActionMap().put("cerrar", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dialogo.dispatchEvent(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING));
            }
        });
    }
}
