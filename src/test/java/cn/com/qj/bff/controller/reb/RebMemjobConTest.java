/*
 * Drives the task endpoints through MockMvc in a full application context and checks the JSON
 * paging, join, settlement and state-change results against that context's data.
 */
package cn.com.qj.bff.controller.reb;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class RebMemjobConTest {

	@Autowired
	private MockMvc mockMvc;

	@Test
	void queryMemjobPageMatchesNameInPartNewestFirst() throws Exception {
		// Expects two matches in total, while the one row on page 2 has code J1.
		mockMvc.perform(get("/web/reb/memjob/queryMemjobPage.json?memjobName=wash&rows=1&page=2"))
				.andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[0].memjobCode").value("J1"));
	}

	@Test
	void queryMemjobListPageCarriesTaskName() throws Exception {
		// Checks that the filtered flow row carries its task's name from the join.
		mockMvc.perform(get("/web/reb/memjob/queryMemjobListPage.json?memjobListCode=L2"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memjobName").value("wash car"));
	}

	@Test
	void queryMemjobListAndPricePageSettlesFromPlanInForce() throws Exception {
		// Checks the per-row average, settlement and limit figures, with settlement absent on the
		// second and third rows.
		mockMvc.perform(get("/web/reb/memjob/queryMemjobListAndPricePage.json"))
				.andExpect(jsonPath("$.list[0].memjobListExavg").value(1.0))
				.andExpect(jsonPath("$.list[0].memjobListSettlement").value(200))
				.andExpect(jsonPath("$.list[0].memjobListExlimit").value(10.0))
				.andExpect(jsonPath("$.list[1].memjobListExavg").value(0.5))
				.andExpect(jsonPath("$.list[1].memjobListSettlement").doesNotExist())
				.andExpect(jsonPath("$.list[2].memjobListExavg").value(1.0))
				.andExpect(jsonPath("$.list[2].memjobListSettlement").doesNotExist());
	}

	@Test
	void updateMemjobListStateMovesOnlyFromOldState() throws Exception {
		String path = "/web/reb/memjob/updateMemjobListState.json?dataState=1&oldDataState=0&memjobListId=";
		// An empty id is expected to fail. Id 1 then moves from state 0 to 1, and the repeat fails
		// because the conditional update needs the row still at state 0.
		mockMvc.perform(get(path)).andExpect(jsonPath("$.success").value(false));
		mockMvc.perform(get(path + 1)).andExpect(jsonPath("$.success").value(true));
		mockMvc.perform(get(path + 1)).andExpect(jsonPath("$.success").value(false));
	}
}
