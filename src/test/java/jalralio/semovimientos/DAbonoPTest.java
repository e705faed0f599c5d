/*
 * Swing tests for the supplier payment dialog DAbonoP, run against the "jalralioPU" persistence
 * unit. Each test saves sample data through Ejemplo.abono, opens the dialog on the event thread
 * and reads its fields back by component name. One factory is created before the class and closed
 * after it. A single in-memory Historial for user "admin" is passed to every abrir call. The last
 * test clicks the detail button, polls for the DDetalleC window, and checks its rows, rounding,
 * title and reuse.
 */
package jalralio.semovimientos;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jalralio.secomprasc.DDetalleC;
import jalralio.smodulos.jpa.AbonoProveedor;
import jalralio.smodulos.jpa.Compra;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.TipoPago;
import jalralio.smodulos.jpa.Usuario;

public class DAbonoPTest {

    /**
     * Created in crear and closed in cerrar; every test and every Ejemplo.abono call share it.
     */
    private static EntityManagerFactory emf;
    /**
     * Never persisted here; the tests expect its user name "admin" to appear in tfUser.
     */
    private static Historial his = new Historial();

    @BeforeClass
    public static void crear() {
        emf = Persistence.createEntityManagerFactory("jalralioPU");
        his.setUsuario(new Usuario());
        his.getUsuario().setUsuario("admin");
    }

    @AfterClass
    public static void cerrar() {
        emf.close();
    }

    /**
     * Depth-first search over child components that returns the first one whose name matches, or
     * null. The unchecked cast means a wrong target type fails with a ClassCastException at the
     * caller.
     */
    private static <T extends Component> T buscar(Container c, String nombre) {
        for (Component h : c.getComponents()) {
            if (nombre.equals(h.getName())) {
                return (T) h;
            }
            Component r = h instanceof Container ? buscar((Container) h, nombre) : null;
            if (r != null) {
                return (T) r;
            }
        }
        return null;
    }

    private static String texto(Container d, String nombre) {
        // Throws NullPointerException when no component has that name, so the name must exist.
        return DAbonoPTest.<JTextField>buscar(d, nombre).getText();
    }

    /**
     * invokeAndWait runs abrir on the event thread and waits for it to finish. Because the dialogs
     * are built non-modal, the call returns and the same dialog comes back for reuse.
     */
    private DAbonoP abrir(final DAbonoP d, final AbonoProveedor ap, final int dec) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                d.abrir(ap, his, dec);
            }
        });
        return d;
    }

    @Test
    public void abrirMuestraElAbono() throws Exception {
        DAbonoP d = abrir(new DAbonoP(null, false, emf), Ejemplo.abono(emf, "Papelería", "Efectivo", new Compra()), 2);
        assertEquals("150.5", texto(d, "tfAbono"));
        assertEquals("Papelería", texto(d, "tfCliente"));
        assertEquals("Efectivo", texto(d, "tfCliente1"));
        assertEquals("admin", texto(d, "tfUser"));
        d.dispose();
    }

    @Test
    public void reabrirRefrescaYCreditoSinProveedorQuedaVacio() throws Exception {
        AbonoProveedor ap = Ejemplo.abono(emf, "Papelería", "Efectivo", new Compra());
        DAbonoP d = abrir(new DAbonoP(null, false, emf), ap, 2);
        // The change is only in memory and not saved, so the assertion checks that reopening reads
        // the object that was passed in.
        ap.setTipoPago(new TipoPago());
        ap.getTipoPago().setNombre("Cheque");
        abrir(d, ap, 2);
        assertEquals("Cheque", texto(d, "tfCliente1"));
        // A null supplier name creates a credit without a proveedor. The expected empty tfCliente
        // shows that the earlier "Papelería" was cleared.
        abrir(d, Ejemplo.abono(emf, null, "Efectivo", new Compra()), 2);
        assertEquals("", texto(d, "tfCliente"));
        d.dispose();
    }

    @Test
    public void escapeCierraElDialogo() throws Exception {
        final DAbonoP d = abrir(new DAbonoP(null, false, emf), Ejemplo.abono(emf, "Papelería", "Efectivo", new Compra()), 2);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The test expects this Escape press to dispose the dialog, which isDisplayable
                // then reports as false.
                d.getRootPane().dispatchEvent(new KeyEvent(d.getRootPane(), KeyEvent.KEY_PRESSED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            }
        });
        assertFalse(d.isDisplayable());
    }

    /** Pulsa "Mostrar Detalle" y espera el dialogo modal del detalle. */
    private DDetalleC mostrarDetalle(DAbonoP d) throws Exception {
        // "jButton1" is the component name of the detail button.
        final AbstractButton boton = buscar(d, "jButton1");
        // invokeLater lets the test thread keep running while the click, and any modal dialog it
        // opens, keep the event thread busy.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                boton.doClick();
            }
        });
        // Polls up to 100 times at 100 ms, about ten seconds, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // isShowing skips DDetalleC windows that are still listed but disposed or hidden.
                if (w instanceof DDetalleC && w.isShowing()) {
                    return (DDetalleC) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrio el detalle");
    }

    @Test
    public void mostrarDetalleAbreLaCompraDelCredito() throws Exception {
        Compra c1 = new Compra();
        Compra c2 = new Compra();
        DAbonoP d = abrir(new DAbonoP(null, false, emf), Ejemplo.abono(emf, "Papelería", "Efectivo", c1), 3);
        DDetalleC det = mostrarDetalle(d);
        JTable t = buscar(det, "tDetalle");
        // Ejemplo.abono saves two lines. Row 0 is the Cuaderno line, cost 30.25, shown as "30.250"
        // at dec 3. Its amount is 2 x 30.25 = 60.50, shown as "60.500". The total is 60.50 + 30 =
        // 90.50, shown as "90.500".
        assertEquals(2, t.getRowCount());
        assertEquals("30.250", t.getValueAt(0, 2));
        assertEquals("60.500", t.getValueAt(0, 3));
        assertEquals("90.500", texto(det, "tfTotal"));
        // c1 received its id when Ejemplo.abono persisted it, and DDetalleC appends that id to the
        // title.
        assertTrue(det.getTitle().endsWith(" " + c1.getId()));
        det.dispose();
        abrir(d, Ejemplo.abono(emf, "Papelería", "Efectivo", c2), 3);
        // Expects DAbonoP to reopen the same DDetalleC instance for the new purchase c2.
        assertSame(det, mostrarDetalle(d));
        // Still 2 and not 4, because abrir empties the same table model before adding rows.
        assertEquals(2, t.getRowCount());
        assertTrue(det.getTitle().endsWith(" " + c2.getId()));
        det.dispose();
        d.dispose();
    }
}
