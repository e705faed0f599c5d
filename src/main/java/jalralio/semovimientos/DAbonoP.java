/*
 * Read-only dialog that shows a supplier payment's amount, payment type and supplier name, plus
 * the user on its Historial record. Beans Binding EL expressions, bound once during construction,
 * tie text fields to this dialog's own abonoProveedor and historial properties. Each call to abrir
 * pushes new values through the property setters, so the bound fields refresh, and then shows the
 * dialog. The detail button goes through mostrarDetalle, which opens a purchase-detail dialog for
 * the purchase reached through the payment's credit, reusing one DDetalleC instance and passing
 * along emf and dec.
 */
package jalralio.semovimientos;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManagerFactory;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;

import jalralio.secomprasc.DDetalleC;
import jalralio.smodulos.jpa.AbonoProveedor;
import jalralio.smodulos.jpa.Historial;
import jalralio.sutil.Dialogo;

/**
 * Dialogo para mostrar los abonos focalizados en creditos de proveedores
 * realizados a una compra determinada.
 */
public final class DAbonoP extends JDialog {

    /**
     * Kept only to hand to the DDetalleC created in mostrarDetalle; none of the bindings read it,
     * so assigning it after initComponents is harmless.
     */
    private EntityManagerFactory emf;
    /**
     * Source of the user binding ${historial.usuario.usuario}; change it only through setHistorial
     * so the binding is notified.
     */
    private Historial historial;
    /**
     * Must equal the bean property name used in the EL expressions, because the bindings react to
     * property change events of exactly this name.
     */
    public static final String PROP_HISTORIAL = "historial";
    /**
     * Null until the first mostrarDetalle call, then reused for every later call instead of
     * building a new dialog each time.
     */
    private DDetalleC dDetC;
    /**
     * Starts at 2, is replaced on each abrir and is only forwarded to DDetalleC.abrir.
     */
    private int dec = 2;
    /**
     * Source of the amount, supplier and payment-type bindings; set through setAbonoProveedor so
     * those fields refresh.
     */
    private AbonoProveedor abonoProveedor;
    public static final String PROP_ABONOPROVEEDOR = "abonoProveedor";
    private JButton jButton1;
    private JPanel jPanel2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel lBuscar2;
    private JLabel lBuscar3;
    private JLabel lBuscar4;
    private JLabel lBuscar5;
    private JPanel pCont;
    private JTextField tfAbono;
    private JTextField tfCliente;
    private JTextField tfCliente1;
    private JTextField tfUser;
    private BindingGroup bindingGroup;

    /**
     * Crea el dialogo con los valores por defecto.
     * @param parent padre del dialogo, puede ser nulo.
     * @param modal true para hacer al dialogo modal.
     * @param emf utilizado para la creación de manejadores de entidades.
     */
    public DAbonoP(java.awt.Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        // Registered before initComponents; the effect of the listener lives in Dialogo.
        Dialogo.addEscapeListener(this);
        // Builds the components and binds them while both bound properties are still null.
        initComponents();
        this.emf = emf;
    }

    public Historial getHistorial() {
        return historial;
    }

    public void setHistorial(Historial historial) {
        // The old value is captured before assigning so the event carries both old and new values
        // for the bindings.
        Historial oldHistorial = this.historial;
        this.historial = historial;
        // Component.firePropertyChange sends nothing when old and new are non-null and equal,
        // which is why abrir passes through null first.
        firePropertyChange(PROP_HISTORIAL, oldHistorial, historial);
    }

    public AbonoProveedor getAbonoProveedor() {
        return abonoProveedor;
    }

    public void setAbonoProveedor(AbonoProveedor abonoProveedor) {
        // Same pattern as setHistorial: capture, assign, then notify under PROP_ABONOPROVEEDOR.
        AbonoProveedor oldAbonoProveedor = this.abonoProveedor;
        this.abonoProveedor = abonoProveedor;
        firePropertyChange(PROP_ABONOPROVEEDOR, oldAbonoProveedor, abonoProveedor);
    }

    /**
     * Muestra el dialogo en pantalla. Las focalizaciones con los movimientos y
     * la relación con las compras que se realizaron.
     * @param ap movimiento de abono a proveedor, no puede ser nulo.
     * @param his asentamiento del movimiento asignado al abono, no puede ser nulo.
     * @param dec decimales.
     */
    public void abrir(AbonoProveedor ap, Historial his, int dec) {
        // Stored before showing so a later "Mostrar Detalle" forwards the count given to this
        // call.
        this.dec = dec;
        // Resetting to null first makes the following set a real change even when ap equals the
        // current payment, so the bindings always re-read values that may have changed inside the
        // same object.
        setAbonoProveedor(null);
        setAbonoProveedor(ap);
        // Same null-then-value step for the Historial, forcing the user field to refresh.
        setHistorial(null);
        setHistorial(his);
        // Centers over the owner before becoming visible, so the dialog does not appear at the
        // screen origin.
        setLocationRelativeTo(getParent());
        // When built as modal, this call blocks until the dialog is closed, so abrir returns only
        // after the user dismisses it.
        setVisible(true);
    }

    /**
     * Funcion que produce la relacion con el apertura del dialogo que muestra
     * los detalles de la compra.
     */
    public void mostrarDetalle() {
        // Lazy creation; the detail dialog's owner is this dialog's owner, not this dialog.
        if (dDetC == null) {
            // The cast holds because the constructor only accepts a Frame owner; created modal, so
            // the detail blocks input until closed.
            dDetC = new DDetalleC((Frame) getParent(), true, emf);
        }
        // Requires a prior abrir with a payment whose credit and purchase are reachable; the
        // purchase and the stored dec go to the detail dialog.
        dDetC.abrir(abonoProveedor.getCreditoProveedor().getCompra(), dec);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Collects every binding below so all of them are bound in one step at the end of
        // initComponents.
        bindingGroup = new BindingGroup();

        pCont = new JPanel();
        jPanel2 = new JPanel();
        tfAbono = new JTextField();
        lBuscar2 = new JLabel();
        lBuscar4 = new JLabel();
        lBuscar3 = new JLabel();
        tfCliente = new JTextField();
        jSeparator1 = new JSeparator();
        tfCliente1 = new JTextField();
        jButton1 = new JButton();
        jSeparator2 = new JSeparator();
        tfUser = new JTextField();
        lBuscar5 = new JLabel();

        // Closing only disposes the window; the same instance can be shown again by a later abrir.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Abono Proveedor");
        // Together with the final pack, keeps the window at its computed preferred size.
        setResizable(false);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel2.setBackground(new java.awt.Color(235, 235, 235));
        jPanel2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        tfAbono.setEditable(false);
        tfAbono.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        tfAbono.setName("tfAbono"); // NOI18N

        // Binds the field to this dialog's abonoProveedor.total; the field is not editable, so in
        // use data only flows from the payment to the field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${abonoProveedor.total}"), tfAbono, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Shows empty text while no payment is set, such as before the first abrir or during the
        // null step inside it.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        lBuscar2.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        lBuscar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/semovimientos/resources/money16.png"))); // NOI18N
        lBuscar2.setText("Abono:");
        lBuscar2.setName("lBuscar2"); // NOI18N

        lBuscar4.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        lBuscar4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lBuscar4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/semovimientos/resources/onebit16.png"))); // NOI18N
        lBuscar4.setText("Tipo de Pago:");
        lBuscar4.setName("lBuscar4"); // NOI18N

        lBuscar3.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        lBuscar3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/semovimientos/resources/provider16.png"))); // NOI18N
        lBuscar3.setText("Proveedor:");
        lBuscar3.setName("lBuscar3"); // NOI18N

        tfCliente.setColumns(5);
        tfCliente.setEditable(false);
        tfCliente.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        tfCliente.setFocusable(false);
        tfCliente.setName("tfCliente"); // NOI18N

        // Walks payment, credit, supplier, name; the unreadable value covers any null link along
        // that chain.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${abonoProveedor.creditoProveedor.proveedor.nombre}"), tfCliente, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jSeparator1.setName("jSeparator1"); // NOI18N

        tfCliente1.setColumns(5);
        tfCliente1.setEditable(false);
        tfCliente1.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        tfCliente1.setFocusable(false);
        tfCliente1.setName("tfCliente1"); // NOI18N

        // Unlike the two bindings above, no null or unreadable replacement is set for the
        // payment-type name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${abonoProveedor.tipoPago.nombre}"), tfCliente1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jButton1.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/semovimientos/resources/show16.png"))); // NOI18N
        jButton1.setText("Mostrar Detalle");
        jButton1.setName("jButton1"); // NOI18N
        // Button clicks are routed to jButton1ActionPerformed, which calls mostrarDetalle.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jSeparator2.setName("jSeparator2"); // NOI18N

        tfUser.setColumns(5);
        tfUser.setEditable(false);
        tfUser.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        tfUser.setFocusable(false);
        tfUser.setName("tfUser"); // NOI18N

        // User name reached through the Historial property, set separately from the payment in
        // abrir.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${historial.usuario.usuario}"), tfUser, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lBuscar5.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 12));
        lBuscar5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lBuscar5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/semovimientos/resources/user16.png"))); // NOI18N
        lBuscar5.setText("Usuario:");
        lBuscar5.setName("lBuscar5"); // NOI18N

        // Rows from top to bottom: user, separator, supplier, separator, amount beside payment
        // type, then the centered detail button; the 281 gap pushes the user row to the right.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(281, 281, 281)
                        .addComponent(lBuscar5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfUser, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                    .addComponent(jButton1, GroupLayout.Alignment.CENTER)
                    .addComponent(jSeparator1, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lBuscar3)
                            .addComponent(lBuscar2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(tfAbono, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(lBuscar4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCliente1, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                            .addComponent(tfCliente, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // The vertical sequence mirrors the horizontal rows, ending with a stretchable gap under
        // the button.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar5)
                    .addComponent(tfUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lBuscar3)
                    .addComponent(tfCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lBuscar2)
                    .addComponent(tfAbono, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lBuscar4)
                        .addComponent(tfCliente1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton1)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The white outer panel wraps the inner panel with standard container gaps on every side.
        GroupLayout pContLayout = new GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The content pane holds only the outer panel, which fills it in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Binding happens after every binding is added; at this moment both properties are null,
        // so the fields start from the null-value settings.
        bindingGroup.bind();

        // Sizes the window to the layout's preferred size, which stays fixed because resizing is
        // disabled.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated click handler; it ignores the event and just opens the purchase detail.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        mostrarDetalle();
    }//GEN-LAST:event_jButton1ActionPerformed
}
