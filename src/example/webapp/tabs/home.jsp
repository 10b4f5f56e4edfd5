<p id="content">The home tab's page.</p>
