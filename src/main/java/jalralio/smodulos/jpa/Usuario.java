/*
 * User entity holding a generated id and the login name in its usuario field, which Historial
 * references.
 */
package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Usuario del sistema.
 */
@Entity
public class Usuario {

    @Id
    @GeneratedValue
    private Long id;
    private String usuario;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
