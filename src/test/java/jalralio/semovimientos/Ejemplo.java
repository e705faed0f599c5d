package jalralio.semovimientos;

import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import jalralio.smodulos.jpa.AbonoProveedor;
import jalralio.smodulos.jpa.Compra;
import jalralio.smodulos.jpa.CreditoProveedor;
import jalralio.smodulos.jpa.DetalleCompra;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.Proveedor;
import jalralio.smodulos.jpa.TipoPago;
import jalralio.smodulos.jpa.Usuario;

/**
 * Ejemplo que hace las veces del programa que abre el dialogo: guarda un
 * abono de muestra y muestra el dialogo "Abono Proveedor".
 */
public final class Ejemplo {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("jalralioPU");
        Usuario u = new Usuario();
        u.setUsuario("admin");
        Historial his = new Historial();
        his.setUsuario(u);
        guardar(emf, u, his);
        new DAbonoP(null, true, emf).abrir(abono(emf, "Papelería del Centro", "Efectivo", new Compra()), his, 2);
        emf.close();
    }

    /**
     * Guarda un abono de 150.5 sobre un credito de la compra, que recibe dos
     * renglones: 2 x 30.25 y 3 x 10.
     * @param proveedor nombre del proveedor, nulo para un credito sin proveedor.
     */
    static AbonoProveedor abono(EntityManagerFactory emf, String proveedor, String tipoPago, Compra c) {
        CreditoProveedor cp = new CreditoProveedor();
        cp.setCompra(c);
        if (proveedor != null) {
            cp.setProveedor(new Proveedor());
            cp.getProveedor().setNombre(proveedor);
            guardar(emf, cp.getProveedor());
        }
        AbonoProveedor ap = new AbonoProveedor();
        ap.setTotal(new BigDecimal("150.5"));
        ap.setCreditoProveedor(cp);
        ap.setTipoPago(new TipoPago());
        ap.getTipoPago().setNombre(tipoPago);
        guardar(emf, c, detalle(c, "Cuaderno", "2", "30.25"), detalle(c, "Lapiz", "3", "10"), cp, ap.getTipoPago(), ap);
        return ap;
    }

    private static DetalleCompra detalle(Compra c, String descripcion, String cantidad, String costo) {
        DetalleCompra d = new DetalleCompra();
        d.setCompra(c);
        d.setDescripcion(descripcion);
        d.setCantidad(new BigDecimal(cantidad));
        d.setCosto(new BigDecimal(costo));
        return d;
    }

    private static void guardar(EntityManagerFactory emf, Object... entidades) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        for (Object e : entidades) {
            em.persist(e);
        }
        em.getTransaction().commit();
        em.close();
    }
}
