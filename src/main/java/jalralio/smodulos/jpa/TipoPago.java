/*
 * Payment type entity holding a generated id and a display name, such as the "Efectivo" and
 * "Cheque" values the tests use.
 */
package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Forma en que se realiza un pago.
 */
@Entity
public class TipoPago {

    @Id
    @GeneratedValue
    private Long id;
    private String nombre;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
