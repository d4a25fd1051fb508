/*
 * Checks that AuthProcessor, given "user,password" pairs joined by ":", accepts a user only with
 * that user's own password. It rejects unknown users, a mismatched password, and a null user or
 * password.
 */
package id.co.evnotec.tsel.esb.common.util.general;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AuthProcessorTest {

	@Test
	void userValidationAcceptsOnlyAKnownUserWithItsPassword() {
		AuthProcessor authProcessor = new AuthProcessor();
		authProcessor.setCredentialMap("alice,secret:bob,hunter2");

		assertTrue(authProcessor.userValidation("alice", "secret"));
		assertTrue(authProcessor.userValidation("bob", "hunter2"));
		assertFalse(authProcessor.userValidation("alice", "hunter2"));
		assertFalse(authProcessor.userValidation("carol", "secret"));
		assertFalse(authProcessor.userValidation(null, "secret"));
		assertFalse(authProcessor.userValidation("alice", null));
	}
}
