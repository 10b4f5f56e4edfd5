<p id="content">The news tab's page.</p>
