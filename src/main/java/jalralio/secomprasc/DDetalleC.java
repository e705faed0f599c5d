/*
 * Shows the line items of one purchase in a read-only table, with their total underneath. The
 * constructor installs the Escape binding from Dialogo, builds the components and keeps the
 * factory. abrir then loads the items of the given Compra, fills the table and shows the dialog.
 * Each abrir call empties the same table model before refilling it, so one instance can be
 * reopened for another purchase without rows piling up.
 */
package jalralio.secomprasc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jalralio.smodulos.jpa.Compra;
import jalralio.smodulos.jpa.DetalleCompra;
import jalralio.sutil.Dialogo;

/**
 * Dialogo que muestra los renglones de una compra y su total.
 */
public final class DDetalleC extends JDialog {

    /**
     * Used by abrir to open a short-lived EntityManager on every call.
     */
    private EntityManagerFactory emf;
    private JLabel lTotal;
    private JScrollPane spDetalle;
    private JTable tDetalle;
    private JTextField tfTotal;

    /**
     * Crea el dialogo con los valores por defecto.
     * @param parent padre del dialogo, puede ser nulo.
     * @param modal true para hacer al dialogo modal.
     * @param emf utilizado para la creación de manejadores de entidades.
     */
    public DDetalleC(java.awt.Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        // Escape sends WINDOW_CLOSING, and initComponents sets DISPOSE_ON_CLOSE, so Escape
        // disposes the dialog.
        Dialogo.addEscapeListener(this);
        initComponents();
        this.emf = emf;
    }

    /**
     * Carga los renglones de la compra y muestra el dialogo en pantalla.
     * @param c compra a mostrar, no puede ser nula.
     * @param dec decimales de las cantidades monetarias.
     */
    public void abrir(Compra c, int dec) {
        // The manager is closed in the finally block even when the query throws, and it is closed
        // before the table is filled.
        EntityManager em = emf.createEntityManager();
        List<DetalleCompra> detalles;
        try {
            // Ordering by id keeps the row order the same on every call; the tests expect the
            // first item saved to be row 0.
            detalles = em.createQuery("SELECT d FROM DetalleCompra d WHERE d.compra = :compra ORDER BY d.id", DetalleCompra.class)
                    .setParameter("compra", c).getResultList();
        } finally {
            em.close();
        }
        DefaultTableModel modelo = (DefaultTableModel) tDetalle.getModel();
        // Without this reset, reopening the dialog would append rows to those of the previous
        // purchase.
        modelo.setRowCount(0);
        BigDecimal total = BigDecimal.ZERO;
        for (DetalleCompra d : detalles) {
            // The line amount and the running total stay unrounded, and only the displayed text is
            // rounded. For example, 2 x 30.25 = 60.50 and 3 x 10 = 30, so the total is 90.50,
            // shown as "90.500" with dec 3. cantidad and costo must be non-null.
            BigDecimal importe = d.getCantidad().multiply(d.getCosto());
            total = total.add(importe);
            // Quantity is shown as given, without scaling. Cost and amount are scaled to dec
            // places with HALF_UP (0.125 at dec 2 becomes 0.13), and toPlainString avoids exponent
            // notation.
            modelo.addRow(new Object[]{d.getDescripcion(), d.getCantidad().toPlainString(),
                d.getCosto().setScale(dec, RoundingMode.HALF_UP).toPlainString(),
                importe.setScale(dec, RoundingMode.HALF_UP).toPlainString()});
        }
        // With no rows the total stays ZERO and shows as "0.00" for dec 2.
        tfTotal.setText(total.setScale(dec, RoundingMode.HALF_UP).toPlainString());
        // Replaces the generic title from initComponents; the tests check that it ends with the
        // purchase id.
        setTitle("Detalle de la Compra " + c.getId());
        setLocationRelativeTo(getParent());
        // If the dialog was built modal, this call blocks until the dialog is closed.
        setVisible(true);
    }

    /**
     * Builds the components and gives each a name so tests can find them with getName.
     */
    private void initComponents() {
        spDetalle = new JScrollPane();
        tDetalle = new JTable();
        lTotal = new JLabel();
        tfTotal = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detalle de la Compra");

        // Overriding isCellEditable to return false makes every cell read-only.
        tDetalle.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Descripción", "Cantidad", "Costo", "Importe"}) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        tDetalle.setName("tDetalle"); // NOI18N
        spDetalle.setViewportView(tDetalle);
        spDetalle.setName("spDetalle"); // NOI18N

        lTotal.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        lTotal.setText("Total:");
        lTotal.setName("lTotal"); // NOI18N

        // The total is for display only; abrir sets it.
        tfTotal.setEditable(false);
        tfTotal.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        tfTotal.setName("tfTotal"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table takes the full width and grows with the window, and the label and the
        // 150-pixel total field sit right-aligned below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(spDetalle, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lTotal)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfTotal, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spDetalle, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lTotal)
                    .addComponent(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred 500 by 200 table area plus the total row.
        pack();
    }
}
