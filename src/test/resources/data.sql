insert into reb_memjob values ('J1', 'wash car', '00000000', '2026-01-01'), ('J2', 'wash dog', '00000000', '2026-01-02'),
('J3', 'cook', '00000000', '2026-01-03'), ('J4', 'wash cat', '99999999', '2026-01-04');
insert into reb_memjob_list (memjob_list_code, memjob_code, channel_name, memjob_list_datetype, memjob_list_num, memjob_list_exnum, memjob_list_limit, tenant_code, gmt_create)
values ('L1', 'J1', 'c1', '3', 1, 10000, 5, '00000000', '2026-01-03'), ('L2', 'J1', 'c1', '3', 2, 10000, 5, '00000000', '2026-01-02'),
('L3', 'J1', 'c2', '3', 1, 10000, 5, '00000000', '2026-01-01');
insert into reb_points (channel_name, member_code, points_startdate, points_estartdate, tenant_code)
values ('c1', '200', '2026-01-01', '2099-01-01', '00000000'), ('c2', '300', '2020-01-01', '2021-01-01', '00000000');
