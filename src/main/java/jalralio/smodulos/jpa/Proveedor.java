/*
 * Supplier entity holding a generated id and a name, reached from CreditoProveedor through its
 * proveedor reference.
 */
package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Proveedor de mercancia.
 */
@Entity
public class Proveedor {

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
