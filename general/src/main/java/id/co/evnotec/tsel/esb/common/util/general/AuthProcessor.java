/*
 * Keeps user-to-password pairs parsed from one delimited string and checks whether a given pair
 * matches. setCredentialMap must run first; until then every check returns false.
 */
package id.co.evnotec.tsel.esb.common.util.general;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthProcessor
{

    private final static Logger LOGGER = LoggerFactory.getLogger(AuthProcessor.class);
    Map<String, String> credentialMap = new HashMap<String, String>();

    // Expects entries separated by ':', each entry written as "user,password".
    public void setCredentialMap(String credentialMap) {
        String[] user = credentialMap.split(":");


        for (int i=0; i < user.length; i++){
            LOGGER.debug("Loading credential entry {}", i);
            String [] data = user[i].split(",");

            // For "u1,p1:u2,p2" this stores u1→p1 and u2→p2. A repeated user keeps its last
            // password, and an entry with no comma throws ArrayIndexOutOfBoundsException.
            this.credentialMap.put(data[0], data[1]);
        }
    }

    public boolean userValidation(String user, String pass){
        if (user != null && pass != null){
            // An unknown user looks up null, which a non-null password never equals.
            return pass.equals(credentialMap.get(user));
        }
        return false;
    }
}
