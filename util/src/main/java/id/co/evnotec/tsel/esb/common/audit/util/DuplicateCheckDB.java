/*
 * Records each application and major transaction ID pair as a timestamped prm_trx_id row; add
 * returns true only when exactly one row is inserted, and setDataSource must run before add.
 */
package id.co.evnotec.tsel.esb.common.audit.util;

import java.util.Date;

import javax.sql.DataSource;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;

public class DuplicateCheckDB implements DuplicateCheck {
	private JdbcTemplate jdbcTemplate;

	public void setDataSource(DataSource dataSource) {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	public boolean add(String appId, String majorTrxId) {
		Date date = new Date();

		String sql = "INSERT INTO prm_trx_id (app, major_trx_id, trx_date) VALUES (?, ?, ?)";
		try {
			if (jdbcTemplate.update(sql, new Object[] { appId, majorTrxId, date }) == 1) {
				return true;
			} else {
				return false;
			}
		} catch (DuplicateKeyException e) {
			return false;
		}
	}
}
